/*
 * Routes clicks from many screens through one listener: the action number given at construction
 * decides what class the target is cast to and what the click does. Most actions close their
 * screen, by finish or by onBackPressed, and act only when the same static guard call returns
 * true. Action 5 validates a payment form on a PPPG_CashfreePG screen, builds a SOAP envelope from
 * its fields and posts it, handing the reply to ChargesResponseListener2. Action 12 resets the
 * top-up request form reached through a ResponseHandler2. Any number outside 0 to 18 closes a
 * settingList screen.
 */
package com.pelrelor.merchant;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.LogHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;

import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The screen or handler acted on; its runtime class must match what the chosen action casts it
     * to, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick; values 0 to 18 have their own cases and every other
     * value falls to the default.
     */
    public final int action;

    public ActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each closing case acts only when this static call returns true; otherwise the
                // click does nothing.
                if (okhttp3.internal.platform.l.l()) {
                    ((MyLedgerReport) this.target).onBackPressed();

                }
                break;
            case 1:
                if (okhttp3.internal.platform.l.l()) {
                    ((NPPMoneyTransferHome) this.target).finish();

                }
                break;
            case 2:
                if (okhttp3.internal.platform.l.l()) {
                    ((NotificationList) this.target).onBackPressed();

                }
                break;
            case 3:
                if (okhttp3.internal.platform.l.l()) {
                    ((OSerReport) this.target).onBackPressed();

                }
                break;
            case 4:
                if (okhttp3.internal.platform.l.l()) {
                    ((OperatorGrid) this.target).finish();

                }
                break;
            case 5:

                if (okhttp3.internal.platform.l.l()) {

                    final PPPG_CashfreePG customerMobileForPaying2 = (PPPG_CashfreePG) this.target;
                    String MSG;
                    // Set before validation, so the charge code sent as CHG and the orderId check
                    // further down both see 3 on every click.
                    customerMobileForPaying2.paymentModeCode = 3;
                    Editable text;

                    // Checks run in the order mobile, amount, payment mode; the first failure
                    // moves focus to that field, shows an error dialog and sends nothing.
                    if (customerMobileForPaying2.customerMobileField.getText().toString().isEmpty()) {
                        customerMobileForPaying2.customerMobileField.requestFocus();
                        MSG = customerMobileForPaying2.getResources().getString(StringResourceIds.plsentermobileno);
                        BasePage.showToastDialog(DrawableIds.error, customerMobileForPaying2, MSG);
                    } else if (customerMobileForPaying2.amountField.getText().toString().isEmpty()) {
                        customerMobileForPaying2.amountField.requestFocus();
                        MSG = customerMobileForPaying2.getResources().getString(StringResourceIds.plsenteramnt);
                        BasePage.showToastDialog(DrawableIds.error, customerMobileForPaying2, MSG);
                    } else if (customerMobileForPaying2.paymentModeSpinner.getSelectedItemPosition() == 0) {
                        BasePage.showToastDialog(DrawableIds.error, customerMobileForPaying2, "Please select payment mode");
                        customerMobileForPaying2.paymentModeSpinner.requestFocus();
                    } else {
                        text = customerMobileForPaying2.amountField.getText();
                        Objects.requireNonNull(text);
                        if (!text.toString().isEmpty()) {
                            // The parsed value is discarded; a non-numeric amount is reported
                            // and no request is sent.
                            try {
                                // Double.parseDouble also accepts forms such as "1e3" or "NaN",
                                // and these reach the request as typed, because Amt is read again
                                // from the field.
                                Double.parseDouble(customerMobileForPaying2.amountField.getText().toString());
                            } catch (NumberFormatException e) {
                                customerMobileForPaying2.amountField.requestFocus();
                                MSG = customerMobileForPaying2.getResources().getString(StringResourceIds.plsenteramnt);
                                BasePage.showToastDialog(DrawableIds.error, customerMobileForPaying2, MSG);
                                return;
                            }
                        }
                        if (customerMobileForPaying2.paymentModeCode == 3) {
                            // With paymentModeCode already 3, orderId is replaced by the customer
                            // mobile text on every click that reaches this point.
                            customerMobileForPaying2.orderId = customerMobileForPaying2.customerMobileField.getText().toString();
                        }
                        // Stored on the activity before the request goes out; this method does not
                        // show it.
                        customerMobileForPaying2.alertBuilder = new AlertDialog.Builder(customerMobileForPaying2, StyleIds.MyAlertDialogTheme);
                        String Mobileno = okhttp3.internal.platform.d.e_2;
                        String Pin = okhttp3.internal.platform.d.h;
                        String Amt = customerMobileForPaying2.amountField.getText().toString();
                        int Wallettype = BaseActivity.selectedWallet;
                        String cuMobile = customerMobileForPaying2.customerMobileField.getText().toString();
                        short charges_code = customerMobileForPaying2.paymentModeCode;
                        // Text values pass through htmlEncode, so characters such as & or < cannot
                        // break the XML. The wallet type, charge code and payment mode id are
                        // inserted as they are, and MODE is fixed at 0.
                        String Request = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>PPPGTRN</REQTYPE><MOBILENO>" + TextUtils.htmlEncode(Mobileno) + "</MOBILENO><SMSPWD>" + TextUtils.htmlEncode(Pin) + "</SMSPWD><AMT>" + TextUtils.htmlEncode(Amt) + "</AMT><WT>" + Wallettype + "</WT><CUMOBILE>" + TextUtils.htmlEncode(cuMobile) + "</CUMOBILE><MODE>" + "0" + "</MODE><CHG>" + charges_code + "</CHG><PMODE>" + customerMobileForPaying2.paymentModeIds[customerMobileForPaying2.paymentModeSpinner.getSelectedItemPosition()] + "</PMODE></MRREQ>", "PhonePePG_Transaction");
                        // Shown before the post is queued, so it is visible while the request
                        // runs.
                        BasePage.showProgress(customerMobileForPaying2);
                        // Posted asynchronously with the SOAP 1.2 content type at high priority.
                        // The reply arrives as a string in ChargesResponseListener2, which is
                        // given the same activity.
                        LogHelper.addBodyAndTag(Request, AndroidNetworking.post("https://www.merchant-portal.example/mRechargeWSA/Otherservice.asmx").setContentType("application/soap+xml"), "PhonePePG_Transaction").setPriority(Priority.HIGH).build().getAsString(new ChargesResponseListener2(customerMobileForPaying2));

                    }
                }

                break;
            case 6:
                if (okhttp3.internal.platform.l.l()) {
                    ((RPAMoneyTransferHome) this.target).onBackPressed();

                }
                break;
            case 7:
                if (okhttp3.internal.platform.l.l()) {
                    ((ScanPayReport) this.target).onBackPressed();

                }
                break;
            case 8:
                if (okhttp3.internal.platform.l.l()) {
                    ((SelfBanklist) this.target).finish();

                }
                break;
            case 9:
                if (okhttp3.internal.platform.l.l()) {
                    ((TollFree) this.target).finish();

                }
                break;
            case 10:
                if (okhttp3.internal.platform.l.l()) {
                    ((TopupListReport) this.target).onBackPressed();

                }
                break;
            case 11:
                if (okhttp3.internal.platform.l.l()) {
                    ((TopupReceiveListReport) this.target).finish();

                }
                break;
            case 12:
                // This case has no guard call. The target is a ResponseHandler2 whose own target
                // field must hold a TopupSubmitListener, and the form reset is the one on that
                // listener's request screen.
                final TopupSubmitListener topupSubmitListener = (TopupSubmitListener) ((ResponseHandler2) this.target).target;
                topupSubmitListener.request.adminRadio.setChecked(true);
                topupSubmitListener.request.regularRadio.setSelected(true);
                topupSubmitListener.request.bankOptionSpinner.setSelection(0);
                topupSubmitListener.request.paymentOptionSpinner.setSelection(0);
                // Clears amount, remarks, reference and PIN, then puts focus back on the amount
                // field for the next entry.
                topupSubmitListener.request.amountField.setText("");
                topupSubmitListener.request.remarksField.setText("");
                topupSubmitListener.request.referenceField.setText("");
                topupSubmitListener.request.smsPinField.setText("");
                topupSubmitListener.request.amountField.requestFocus();
                // Replaces any chosen receipt image with the platform gallery icon. The 32 set as
                // width and height is in pixels, because layout params take raw pixel sizes.
                topupSubmitListener.request.receiptImage.setImageDrawable(topupSubmitListener.request.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                topupSubmitListener.request.receiptImage.getLayoutParams().height = 32;
                topupSubmitListener.request.receiptImage.getLayoutParams().width = 32;
                topupSubmitListener.request.receiptImage.setScaleType(ImageView.ScaleType.FIT_XY);

                break;
            case 13:
                if (okhttp3.internal.platform.l.l()) {
                    ((TopupRequestList) this.target).finish();

                }
                break;
            case 14:
                if (okhttp3.internal.platform.l.l()) {
                    ((TransactionReport) this.target).onBackPressed();

                }
                break;
            case 15:
                if (okhttp3.internal.platform.l.l()) {
                    ((TransactionStatusReport) this.target).onBackPressed();

                }
                break;
            case 16:
                if (okhttp3.internal.platform.l.l()) {
                    ((Utility_operator) this.target).onBackPressed();

                }
                break;
            case 17:
                if (okhttp3.internal.platform.l.l()) {
                    ((Virtualdetail) this.target).finish();

                }
                break;
            case 18:
                if (okhttp3.internal.platform.l.l()) {
                    ((VoucherReports) this.target).onBackPressed();
                }
                break;
            // Any action not listed above lands here, so the target must then be a settingList.
            default:
                if (okhttp3.internal.platform.l.l()) {
                    ((settingList) this.target).finish();

                }
                break;
        }
    }
}
