package `in`.torvenor.sdk.gateway.ui

internal class ViewModelLookupFunction(
    private val fragment: WebviewFragment,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kinds 0, 1 and 2 give the activity's store, creation extras and factory. Any other kind
     * returns the fragment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
