package `in`.torvenor.sdk.gateway.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Both kinds resolve the lazy owner on first use. Kind 0 yields its store; any other kind yields
 * the default creation extras, or Empty when the owner has no default factory.
 */
public class ViewModelStoreAccessor(val value: Lazy<ViewModelStoreOwner>, val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {

        when (this.kind) {
            0 -> {

                return this.value.value.viewModelStore


            }
            else -> {

                val factory: ViewModelStoreOwner = this.value.value
                return (factory as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
                                CreationExtras.Empty


            }
        }
    }


}
