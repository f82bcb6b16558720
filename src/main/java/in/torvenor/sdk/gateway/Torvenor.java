/*
 * Public entry point that runs a gateway session in TorvenorActivity and reports the outcome to a
 * TorvenorSuccessFailureInterface. initSession must come first: it builds the launch Intent, keeps
 * a weak reference to the callback for event broadcasts, registers EventReceiver on the caller's
 * activity and registers an activity-result launcher. startSession then puts the config into that
 * Intent and launches it. When the activity returns, processActivityResult copies its extras into
 * a TorvenorSdkResponse and calls onSuccess or onFailure, while gateway events arriving in the
 * meantime go through EventReceiver to onUpdateEvent.
 */
package in.torvenor.sdk.gateway;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.t;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import in.torvenor.sdk.gateway.enums.TorvenorErrorCode;
import in.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;

import java.lang.ref.WeakReference;

@Keep
public final class Torvenor {
    /**
     * Null until initSession; startSession reports INIT_NOT_CALLED while this or the launcher is
     * null.
     */
    private Intent torvenorActivityIntent;
    private androidx.activity.result.ActivityResultLauncher torvenorActivityLauncher;
    /**
     * Read by EventReceiver; the reference is weak, so this object alone does not keep the
     * callback alive.
     */
    WeakReference<TorvenorSuccessFailureInterface> torvenorSuccessFailureInterfaceWeakRef;

    /**
     * forwards gateway events broadcast by the SDK to the registered callback
     */
    private final EventReceiver eventBroadcastReceiver = new EventReceiver(this);
    /**
     * The activity the receiver is currently registered on, or null when none; used to unregister
     * exactly once.
     */
    private Context receiverContext;

    /**
     * delivers the result of a finished session to the callback
     */
    public static void handleActivityResult(TorvenorSuccessFailureInterface torvenorSuccessFailureInterface, androidx.activity.result.ActivityResult activityResult) {
        processActivityResult(torvenorSuccessFailureInterface, activityResult);
    }

    private final void initLauncher(final ComponentActivity componentActivity, final TorvenorSuccessFailureInterface torvenorSuccessFailureInterface) {
        // registerForActivityResult must run before the activity reaches STARTED, so initSession
        // has the same timing rule; the lambda holds the callback passed here, not the weak
        // reference.
        torvenorActivityLauncher = componentActivity.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(torvenorSuccessFailureInterface, result));
    }

    /**
     * Every string extra defaults to an empty string when the Intent or the extra is missing,
     * except share_code, which stays null. responseCode and errorCode are null with no Intent but
     * 0 when the Intent lacks them.
     */
    private static final void processActivityResult(TorvenorSuccessFailureInterface torvenorSuccessFailureInterface, androidx.activity.result.ActivityResult result) {
        String documentId = "";
        Intent data = result.getData();
        String scanPayload = null;
        if (data != null) {
            documentId = data.getStringExtra("document_id");
            if (documentId == null) {
                documentId = "";
            }
        }
        String txnId = "";
        if (data != null) {
            txnId = data.getStringExtra("txn_id");
            if (txnId == null) {
                txnId = "";
            }
        }
        String identifier = "";
        if (data != null) {
            identifier = data.getStringExtra("customer_identifier");
            if (identifier == null) {
                identifier = "";
            }
        }
        if (data != null) {
            data.getStringExtra("token_id");
        }
        Integer responseCode = null;
        if (data != null) {
            responseCode = data.getIntExtra("responseCode", 0);
        }
        String uPIResponseCode = "";
        if (data != null) {
            uPIResponseCode = data.getStringExtra("upiResponseCode");
            if (uPIResponseCode == null) {
                uPIResponseCode = "";
            }
        }
        String message = "";
        if (data != null) {
            message = data.getStringExtra("message");
            if (message == null) {
                message = "";
            }
        }
        Integer errorCode = null;
        if (data != null) {
            errorCode = data.getIntExtra("errorCode", 0);
        }
        String failingUrl = "";
        if (data != null) {
            failingUrl = data.getStringExtra("failingUrl");
            if (failingUrl == null) {
                failingUrl = "";
            }
        }
        Uri uri = null;
        // API 33 and later use a separate helper to obtain the Uri; older releases use the untyped
        // getParcelableExtra.
        if (Build.VERSION.SDK_INT >= 33) {
            if (data != null) {
                uri = (Uri) t.u(data);
            }
        } else if (data != null) {
            uri = (Uri) data.getParcelableExtra("aadhaar_xml");
        }
        if (data != null) {
            scanPayload = data.getStringExtra("share_code");
        }
        // -1 is Activity.RESULT_OK. For example, RESULT_OK with txn_id "T1" and no responseCode
        // extra gives onSuccess with txnId "T1" and responseCode 0; any other code, such as a
        // cancel, sends the same fields to onFailure.
        if (result.getResultCode() == -1) {
            torvenorSuccessFailureInterface.onSuccess(new TorvenorSdkResponse(identifier, documentId, null, message, responseCode, uPIResponseCode, errorCode, txnId, null, null, scanPayload, uri, null, null, failingUrl, null, null));
        } else {
            torvenorSuccessFailureInterface.onFailure(new TorvenorSdkResponse(identifier, documentId, null, message, responseCode, uPIResponseCode, errorCode, txnId, null, null, scanPayload, uri, null, null, failingUrl, null, null));
        }
    }

    /**
     * Calling this again replaces the Intent, the weak callback and the launcher with ones bound
     * to the new activity.
     */
    public final void initSession(ComponentActivity componentActivity, TorvenorSuccessFailureInterface torvenorSuccessFailureInterface) {
        torvenorActivityIntent = new Intent(componentActivity, TorvenorActivity.class);
        torvenorSuccessFailureInterfaceWeakRef = new WeakReference<>(torvenorSuccessFailureInterface);
        // Flag 4 is RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach the receiver.
        // Calling initSession again moves the receiver to the new activity; it is released when that activity is destroyed.
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(eventBroadcastReceiver);
        }
        receiverContext = componentActivity;
        ContextCompat.registerReceiver(componentActivity, eventBroadcastReceiver, new IntentFilter("in.torvenor.sdk.gateway.event"), 4);
        componentActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // The identity check skips unregistering when a later initSession already moved the
            // receiver, since unregistering twice throws IllegalArgumentException.
            if (event == Lifecycle.Event.ON_DESTROY && receiverContext == componentActivity) {
                componentActivity.unregisterReceiver(eventBroadcastReceiver);
                receiverContext = null;
            }
        });
        initLauncher(componentActivity, torvenorSuccessFailureInterface);
    }

    public final void startSession(TorvenorConfig torvenorConfig, TorvenorSuccessFailureInterface torvenorSuccessFailureInterface) {
        try {
            // Set before the config is put into the Intent so the launched activity receives it; a
            // null config throws here and ends in the catch.
            torvenorConfig.setAarVersion("5.0.9");
            Intent intent = torvenorActivityIntent;
            if (intent != null) {
                intent.putExtra("config", torvenorConfig);
            }
            // Missing initialisation reports INIT_NOT_CALLED, and the null checks below then
            // return without launching.
            if (torvenorActivityIntent == null || torvenorActivityLauncher == null) {
                TorvenorSdkResponse torvenorSdkResponse = new TorvenorSdkResponse(null, null, null, TorvenorErrorCode.INIT_NOT_CALLED.getMessage(), null, null, Integer.valueOf(TorvenorErrorCode.INIT_NOT_CALLED.getErrorCode()), null, null, null, null, null, null, null, null, null, null);
                torvenorSuccessFailureInterface.onFailure(torvenorSdkResponse);
            }
            Intent intent2 = torvenorActivityIntent;
            if (intent2 == null) {
                return;
            }
            androidx.activity.result.ActivityResultLauncher launcher = torvenorActivityLauncher;
            if (launcher == null) {
                return;
            }
            launcher.launch(intent2);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a failed launch, yields onFailure with every field null.
            torvenorSuccessFailureInterface.onFailure(new TorvenorSdkResponse(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        }
    }
}
