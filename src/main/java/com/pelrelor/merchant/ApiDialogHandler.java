/*
 * Reacts to a string callback by branching on the shared d.o_2 field, which
 * BankListResponseHandler also sets from STCODE. When d.o_2 is "0", it builds a cancelable,
 * untitled dialog with a transparent background and stores it in activity.dialog. It fills the
 * dialog's message from d.f_2, wires two ResponseDialogListener buttons, sends a balance update
 * and shows the dialog. For any other value it casts the context to clearControl, calls
 * selectCall(0) and shows d.f_2 as an error dialog.
 */
package com.pelrelor.merchant;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.StringCallback;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Interfaces.clearControl;

import java.util.Objects;

public final class ApiDialogHandler implements StringCallback {

    public final BaseActivity activity;
    
    public final Context context;

    public ApiDialogHandler(BaseActivity activity, Context context){
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run(String result) {

        if (okhttp3.internal.platform.d.o_2.equals("0")) {
            // The dialog goes on the activity rather than in a local variable because
            // ResponseDialogListener later dismisses it through handler.activity.dialog.
            activity.dialog = new Dialog(context);
            // requireNonNull throws NullPointerException if the new dialog has no window.
            Objects.requireNonNull(activity.dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.dialog.setContentView(LayoutRes.customview);
            activity.dialog.setCancelable(true);
            TextView apptitle = (TextView) activity.dialog.findViewById(ViewIds.app_name);
            apptitle.setText(StringResourceIds.app_name);

            TextView textMsg = (TextView) activity.dialog.findViewById(ViewIds.txtmsg);
            textMsg.setText(okhttp3.internal.platform.d.f_2);

            Button btnDismiss = (Button) activity.dialog.findViewById(ViewIds.buttonOk);
            // In ResponseDialogListener, action 0 dismisses the dialog and clears the screen, and
            // action 1 opens ReportActivity.
            btnDismiss.setOnClickListener(new ResponseDialogListener(this, 0));

            Button btnReport = (Button) activity.dialog.findViewById(ViewIds.buttonreport);
            btnReport.setOnClickListener(new ResponseDialogListener(this, 1));

            BasePage.sendBalanceUpdate(context);
            activity.dialog.show();
        } else {

            // The cast throws ClassCastException if the context does not implement clearControl.
            clearControl clear = (clearControl) context;
            clear.selectCall(0);
            String message = okhttp3.internal.platform.d.f_2;
            BasePage.showToastDialog(DrawableIds.error, context ,message);
        }
    }
}
