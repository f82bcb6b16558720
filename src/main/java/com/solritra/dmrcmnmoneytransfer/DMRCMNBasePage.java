package com.solritra.dmrcmnmoneytransfer;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.example.commonutils.DrawableIds;

/**
 * Base of the money transfer screens. It keeps the shared page frame of BasePage and adds the
 * message dialogs and the printable receipt these screens use.
 */
public class DMRCMNBasePage extends BasePage {

    /**
     * Shows msg in the shared message dialog with the error icon.
     */
    public static void showErrorDialog(Context context, String msg) {
        BasePage.showToastDialog(DrawableIds.error, context, msg);
    }

    /**
     * Shows msg in the shared message dialog with the success icon.
     */
    public static void showSuccessDialog(Context context, String msg) {
        BasePage.showToastDialog(DrawableIds.success, context, msg);
    }

    /**
     * Shows msg in the shared message dialog with the layout's default icon.
     */
    public static void showMessage(Context context, String msg) {
        BasePage.showToastDialog(0, context, msg);
    }

    /**
     * Shows msg as a short toast.
     */
    public static void toastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows msg with the given icon; the OK button closes the dialog and then runs action.
     */
    public static void showMessageDialog(Context context, String msg, int icon, View.OnClickListener action) {
        try {
            BasePage.dismissProgress();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(msg);
            if (icon != 0) {
                builder.setIcon(icon);
            }
            builder.setCancelable(false);
            builder.setPositiveButton("OK", (dialog, which) -> {
                dialog.dismiss();
                action.onClick(null);
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the user to confirm msg; Yes closes the dialog and runs action, No only closes it.
     */
    public static void showConfirmDialog(Context context, String msg, int icon, View.OnClickListener action) {
        try {
            BasePage.dismissProgress();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Confirm");
            builder.setMessage(msg);
            if (icon != 0) {
                builder.setIcon(icon);
            }
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", (dialog, which) -> {
                dialog.dismiss();
                action.onClick(null);
            });
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the receipt of one money transfer as a page and sends it to the printer; the page is
     * printed by PrintWebViewClient once it has loaded.
     */
    public final void showReceipt(DMRCMNReportList activity, String status, String transactionId, String name,
                                  String bankName, String accountNo, String ifsc, String amount, String message,
                                  String date, String mode, String charge) {
        try {
            BasePage.showProgress(activity);
            WebView webView = new WebView(activity);
            webView.setWebViewClient(new PrintWebViewClient(this, activity));
            String[][] rows = {
                    {"Date", date}, {"Transaction Id", transactionId}, {"Status", status},
                    {"Beneficiary", name}, {"Bank", bankName}, {"Account No", accountNo}, {"IFSC", ifsc},
                    {"Mode", mode}, {"Amount", amount}, {"Charge", charge}, {"Message", message}};
            StringBuilder html = new StringBuilder("<html><body><h3>Money Transfer Receipt</h3><table border=\"1\" cellpadding=\"4\">");
            for (String[] row : rows) {
                html.append("<tr><td>").append(row[0]).append("</td><td>")
                        .append(TextUtils.htmlEncode(row[1] == null ? "" : row[1])).append("</td></tr>");
            }
            html.append("</table></body></html>");
            webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
        }
    }
}
