package `in`.torvenor.sdk.gateway.ui

import android.content.Intent
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class PermissionDenialHandler(

                                     val fragment: WebviewFragment,
                                     val permissionResult: androidx.activity.result.ActivityResult) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Waits two seconds before closing the fragment with a permissions error.
        delay(2000L)

        val errorCode: Int = TorvenorErrorCode.LOCATION_SETTING_NOT_ENABLED.errorCode
        val code = TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED
        val message = code.message
        val errorCode2: Int = code.errorCode

        val intent: Intent? = this.permissionResult.data
        // The denied permissions come from the "permissions" extra, which is null when the result
        // carries no intent.
        val extra: String? = if (intent != null) intent.getStringExtra("permissions") else null


        this.fragment.close(errorCode, message, errorCode2, extra)

        // The flag is reset only after close returns.
        this.fragment.isAwaitingPermissionsResponse = false
    }


}
