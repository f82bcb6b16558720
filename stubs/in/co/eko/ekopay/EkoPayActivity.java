// Stand-in for the Eko pay SDK's EkoPayActivity (in.co.eko.ekopay), which no registry here serves: the screen
// an Eko AEPS payment runs in. No payment can be made here: it ends at once as cancelled. k0 is its progress
// dialog.
package in.co.eko.ekopay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

public class EkoPayActivity extends Activity {
    public ProgressDialog k0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k0 = new ProgressDialog(this);
        setResult(RESULT_CANCELED);
        finish();
    }
}
