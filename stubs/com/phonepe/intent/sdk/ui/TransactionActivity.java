// Stand-in for PhonePe's intent SDK TransactionActivity (com.phonepe.intent.sdk.ui), which no registry here
// serves: the screen a PhonePe payment runs in. No payment can be made here: it ends at once as cancelled, its
// result (key_txn_result) giving the status code PAYMENT_CANCELLED.
package com.phonepe.intent.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

public class TransactionActivity extends Activity {
    /** The transaction this screen shows, or null. */
    public jmbjl.b s0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new android.content.Intent().putExtra("key_txn_result",
                "{\"statusCode\":\"PAYMENT_CANCELLED\"}"));
        finish();
    }
}
