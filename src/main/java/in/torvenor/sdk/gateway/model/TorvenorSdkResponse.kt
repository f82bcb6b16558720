package `in`.torvenor.sdk.gateway.model

import android.net.Uri
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking from renaming fields; Serializable requires every field type to be
 * serializable, including LastState, TorvenorException and Uri.
 */
@Keep
data class TorvenorSdkResponse(
    var customerIdentifier: String? = null,
    var requestId: String? = null,
    var screen: String? = null,
    var message: String? = null,
    var code: Int? = null,
    val upiResponseCode: String? = null,
    var errorCode: Int? = null,
    var txnId: String? = null,
    var npciTxnId: String? = null,
    var state: LastState? = null,
    var shareCode: String? = null,
    var aadhaarXML: Uri? = null,
    var step: String? = null,
    var permissions: Array<String>? = null,
    var failingUrl: String? = null,
    var stackTrace: String? = null,
    val errorException: TorvenorException? = null
) : Serializable
