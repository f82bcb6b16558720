/*
 * Runs when a dialog raised on NPAdharpay is confirmed. The send branches build a JSON object from
 * the form views, from the activity fields filled by BankItemClickListener and
 * ButtonClickListener, and from static values in kotlin.jvm.a. The object's UTF-8 text is
 * Base64-encoded and handed to activity.sendAepsRequest with a Method query fragment. The reset
 * branches empty the amount, UID, mobile and bank views, zero the bank code, amount and PID
 * fields, hide the bank section, show the add-money button again, and focus the UID field. This
 * leaves the form ready for the next customer.
 */
package com.nornenix;

import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornenix.customEditTextView.NPCustomEditText;

import org.json.JSONObject;

/**
 * Dialog callback for NPAdharpay; actionId decides whether onConfirm() sends the AEPS request (0, 1) or
 * resets the form (2 and above).
 */
public final class PaymentDialogCallback implements com.nornenix.awesomedialoglibrary.interfaces.ActionCallback {

    /**
     * Picks the branch run by onConfirm. Branches 0 and 1 build identical payloads. Branch 2 is
     * the only reset that ticks both consent boxes, and branch 3 is the only one that changes
     * selectedServiceType.
     */
    public final int actionId;

    /**
     * The screen every branch reads from or resets. It must stay alive for as long as the dialog
     * can be confirmed.
     */
    public final NPAdharpay activity;

    public PaymentDialogCallback(NPAdharpay activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        switch (actionId) {
            case 0:
                // Put failures are printed and the request is not sent, so a partly filled object
                // is never encoded.
                JSONObject jsonObject = new JSONObject();
                try {
                    // SSNID, ASKEY, LAT and LNG are read from static fields of kotlin.jvm.a at
                    // confirm time, so whatever they hold at that moment is what gets sent.
                    jsonObject.put("SSNID", kotlin.jvm.a.k);
                    jsonObject.put("ASKEY", kotlin.jvm.a.l_2);
                    // The same selectedServiceType also builds the Method query fragment below, so
                    // the payload and the query always carry the same value.
                    jsonObject.put("Method", activity.selectedServiceType);
                    // UID and CNO take whatever the fields contain when the dialog is confirmed,
                    // including edits made after ButtonClickListener's checks passed.
                    jsonObject.put("UID", (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).getText());
                    jsonObject.put("CNO", (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).getText());
                    // BIN comes from lastRequestId as BankItemClickListener set it. It is 0 after
                    // a reset if no bank has been picked since.
                    jsonObject.put("BIN", activity.lastRequestId);
                    jsonObject.put("BNM", activity.bankName);
                    // AMT is the integer parsed into retryCount, for example 1500 for the text
                    // "1500". It is 0 after a reset until an amount is parsed again.
                    jsonObject.put("AMT", activity.retryCount);
                    jsonObject.put("TMD", "31");
                    jsonObject.put("LAT", kotlin.jvm.a.n_2);
                    jsonObject.put("LNG", kotlin.jvm.a.o_2);
                    // RDCI holds the captured PID data after trim is applied to it.
                    jsonObject.put("RDCI", kotlin.text.StringsKt.trim((CharSequence) activity.pidData).toString());
                    // kycTypeIds is indexed by the spinner's current position, so it needs an
                    // entry for every position. An out-of-range index throws, the catch prints it,
                    // and nothing is sent.
                    jsonObject.put("KYCTYP", activity.kycTypeIds.get(activity.kycTypeSpinner.getSelectedItemPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Base64.DEFAULT breaks the output into lines of 76 characters and ends it with a
                // newline. sendAepsRequest receives that text with the breaks included.
                String str = Base64.encodeToString(jsonObject.toString().getBytes(kotlin.text.Charsets.UTF_8), Base64.DEFAULT);
                // For example, selectedServiceType "5" gives the fragment "&Method=5".
                String str2 = "&Method=" + activity.selectedServiceType;
                activity.sendAepsRequest(str2, str);
                break;
            case 1:
                // This branch repeats case 0 step for step, including the early return when any
                // put fails.
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("SSNID", kotlin.jvm.a.k);
                    jsonObject2.put("ASKEY", kotlin.jvm.a.l_2);
                    jsonObject2.put("Method", activity.selectedServiceType);
                    jsonObject2.put("UID", (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).getText());
                    jsonObject2.put("CNO", (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).getText());
                    jsonObject2.put("BIN", activity.lastRequestId);
                    jsonObject2.put("BNM", activity.bankName);
                    jsonObject2.put("AMT", activity.retryCount);
                    jsonObject2.put("TMD", "31");
                    jsonObject2.put("LAT", kotlin.jvm.a.n_2);
                    jsonObject2.put("LNG", kotlin.jvm.a.o_2);
                    jsonObject2.put("RDCI", kotlin.text.StringsKt.trim((CharSequence) activity.pidData).toString());
                    jsonObject2.put("KYCTYP", activity.kycTypeIds.get(activity.kycTypeSpinner.getSelectedItemPosition()));

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                String str1 = Base64.encodeToString(jsonObject2.toString().getBytes(kotlin.text.Charsets.UTF_8), Base64.DEFAULT);

                String str3 = "&Method=" + activity.selectedServiceType;
                activity.sendAepsRequest(str3, str1);

                break;
            case 2:

                // The dialog has already been confirmed, so the form is cleared with no further
                // prompt.
                activity.amountField.setText("");
                (((Button) activity.findViewCached(ViewIdResources.npaepsaddmoney_btn))).setVisibility(View.VISIBLE);
                (((Button) activity.findViewCached(ViewIdResources.buttonConfirm))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).setText("");
                (((AutoCompleteTextView) activity.findViewCached(ViewIdResources.bankList))).setText("");
                // Resetting bankName and lastRequestId drops the earlier bank pick. A request sent
                // without a new pick would then carry an empty BNM and a BIN of 0.
                activity.bankName = "";
                activity.lastRequestId = 0;
                activity.retryCount = 0;
                // Clearing pidData stops an earlier capture from being sent again. RDCI is empty
                // until a new capture sets it.
                activity.pidData = "";
                ((AppCompatCheckBox) activity.findViewCached(ViewIdResources.chkAgentConsent)).setChecked(true);
                ((AppCompatCheckBox) activity.findViewCached(ViewIdResources.chkCustomerConsent)).setChecked(true);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");
                (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption))).setSelection(0);
                (((LinearLayout) activity.findViewCached(ViewIdResources.llbank))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();


                break;
            case 3:
                // Once set here, "5" is sent as Method in both the payload and the query fragment
                // of every later request, until something else changes selectedServiceType.
                activity.selectedServiceType = "5";
                activity.amountField.setText("");
                (((Button) activity.findViewCached(ViewIdResources.npaepsaddmoney_btn))).setVisibility(View.VISIBLE);
                (((Button) activity.findViewCached(ViewIdResources.buttonConfirm))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).setText("");
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");

                (((AutoCompleteTextView) activity.findViewCached(ViewIdResources.bankList))).setText("");
                activity.bankName = "";
                activity.lastRequestId = 0;
                activity.retryCount = 0;
                activity.pidData = "";

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");
                (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption))).setSelection(0);
                (((LinearLayout) activity.findViewCached(ViewIdResources.llbank))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                break;
            case 4:
                // Cases 4, 5 and default run the same steps as case 3 but keep selectedServiceType
                // as it is. Like case 3, they leave the consent boxes as they are.
                activity.amountField.setText("");
                (((Button) activity.findViewCached(ViewIdResources.npaepsaddmoney_btn))).setVisibility(View.VISIBLE);
                (((Button) activity.findViewCached(ViewIdResources.buttonConfirm))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).setText("");

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");

                (((AutoCompleteTextView) activity.findViewCached(ViewIdResources.bankList))).setText("");
                activity.bankName = "";
                activity.lastRequestId = 0;
                activity.retryCount = 0;
                activity.pidData = "";

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");
                (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption))).setSelection(0);
                (((LinearLayout) activity.findViewCached(ViewIdResources.llbank))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                break;
            case 5:
                activity.amountField.setText("");
                (((Button) activity.findViewCached(ViewIdResources.npaepsaddmoney_btn))).setVisibility(View.VISIBLE);
                (((Button) activity.findViewCached(ViewIdResources.buttonConfirm))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).setText("");

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");

                (((AutoCompleteTextView) activity.findViewCached(ViewIdResources.bankList))).setText("");
                activity.bankName = "";
                activity.lastRequestId = 0;
                activity.retryCount = 0;
                activity.pidData = "";

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");
                (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption))).setSelection(0);
                (((LinearLayout) activity.findViewCached(ViewIdResources.llbank))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();

                break;
            // Any actionId above 5 lands here and gets the same reset as cases 4 and 5.
            default:
                activity.amountField.setText("");
                (((Button) activity.findViewCached(ViewIdResources.npaepsaddmoney_btn))).setVisibility(View.VISIBLE);
                (((Button) activity.findViewCached(ViewIdResources.buttonConfirm))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).setText("");

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");

                (((AutoCompleteTextView) activity.findViewCached(ViewIdResources.bankList))).setText("");
                activity.bankName = "";
                activity.lastRequestId = 0;
                activity.retryCount = 0;
                activity.pidData = "";

                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_mobile))).setText("");
                (((Spinner) activity.findViewCached(ViewIdResources.npserviceOption))).setSelection(0);
                (((LinearLayout) activity.findViewCached(ViewIdResources.llbank))).setVisibility(View.GONE);
                (((NPCustomEditText) activity.findViewCached(ViewIdResources.npet_uid))).requestFocus();
                break;
        }
    }
}
