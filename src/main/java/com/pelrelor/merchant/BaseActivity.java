/*
 * Shared base for the merchant screens. On create it installs the crash handler, registers
 * TokenRefreshReceiver for the "token_send" local broadcast, and resets the transaction report
 * date to today. The receiver is dropped in onPause and registered again in onResume. Public
 * static fields hold state that any screen can read or change: the flags, the chosen wallet, the
 * operator code and the payment dialog. Helpers start a payment request, hide the keyboard, and
 * show the payment-option, operator and wallet pickers. logout builds an XML LOGOUT request and
 * queues it on the shared Volley queue with a 60 second timeout.
 */
package com.pelrelor.merchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.BalanceRequestTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.RechargeRequest;
import com.norvalia.customView.CustomEditText;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.ColorResources;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nornenix.DialogButtonListener;
import com.nornenix.ResponseDispatcher;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.OprGridViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseActivity extends BasePage
{
  public static String mainTitle;
  public Dialog dialog;
  public RecyclerView operatorList;
  /**
   * One instance lives as long as the activity, so the receiver unregistered in onPause is the
   * same one registered again in onResume.
   */
  public final TokenRefreshReceiver tokenReceiver = new TokenRefreshReceiver(this);
  public String lastResponse;
  public String lastText;
  public SessionManage sessionManage;
  /**
   * These three flags are static and start as true, so a value set by one screen is seen by every
   * other screen in the process.
   */
  public static Boolean isReady = Boolean.valueOf(true);
  public static Boolean isActive = Boolean.valueOf(true);
  public static Boolean networkAvailable = Boolean.valueOf(true);
  /**
   * Operator code chosen last on a DTH activation screen.
   */
  public static String oprCode;
  /**
   * Member selection passed on by the voucher screens to their detail requests.
   */
  public int SetDetailPage;

  /**
   * Static and raw-typed, so any screen can post to or observe it and posted values are not
   * type-checked.
   */
  public static final MutableLiveData tokenLiveData = new MutableLiveData<>();

  public static final String baseUrl = "https://payments.example/";
  public Object chargeDetails;
  /**
   * One-based: showWalletDialog subtracts 1 to get the list index, so the default 1 preselects the
   * first wallet option.
   */
  public static int selectedWallet = 1;
  public Calendar calendar;

  // Payment related
  public static AlertDialog paymentDialog;
  
  public static void logout(Context paramContext) {

    // The LOGOUT request is an XML string whose pieces are added to sb in order. The value added
    // last is trimmed before the closing tags are appended.
    StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>");
    okhttp3.internal.platform.l.c(sb, "</MOBILENO><SMSPWD>");
    android.support.v4.media.session.a.b(sb, "</SMSPWD><LOGINLOGID>");
    String requestXml = sb.append(okhttp3.internal.platform.d.z.trim()).append("</LOGINLOGID></MRREQ>").toString();

    // Progress is shown before the request is queued. ResponseDispatcher with 15 and the error
    // listener receive the outcome.
    showProgress(paramContext);

    ResponseDispatcher res = new ResponseDispatcher(paramContext, 15);
    androidx.core.hardware.fingerprint.b error = new androidx.core.hardware.fingerprint.b(paramContext);
    RechargeRequest request = new RechargeRequest(res, error, requestXml);
    // 60000 ms per attempt with Volley's default retry count and backoff multiplier, so a slow
    // logout can wait about a minute before each retry.
    request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    // The "Logout" tag lets the queue pick out this request by tag, for example to cancel it.
    AppController.getInstance().addToRequestQueue(request, "Logout");
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this, "BaseActivity"));
    }
    BasePage.registerReceiver(this, tokenReceiver, "token_send");

    calendar = Calendar.getInstance();
    TransactionReportInput.currentYear = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so 1 is added to get 1–12; March gives 2, stored as 3.
    TransactionReportInput.currentMonth =  calendar.get(Calendar.MONTH) + 1;
    TransactionReportInput.currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    // The selected date starts equal to today, so each screen creation resets any date chosen
    // earlier.
    TransactionReportInput.selectedYear = TransactionReportInput.currentYear;
    TransactionReportInput.selectedMonth = TransactionReportInput.currentMonth;
    TransactionReportInput.selectedDay = TransactionReportInput.currentDay;
  }
  
  @Override
  public void onPause()
  {
    if (tokenReceiver != null) {
      // Token broadcasts are not delivered while the screen is paused.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }
    super.onPause();
  }
  
  @Override
  public void onResume()
  {
    if (tokenReceiver != null) {
      // Unregistering first keeps the receiver from being registered twice when onResume follows
      // onCreate, which has already registered it. A double registration would deliver each
      // broadcast twice.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
      BasePage.registerReceiver(this, tokenReceiver, "token_send");
    }
    super.onResume();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    switch (paramMenuItem.getItemId()) {
      
    }
    return super.onOptionsItemSelected(paramMenuItem);
  }
    
  /**
   * Starts a BalanceRequestTask for mobileNo only when a network is connected. It passes 0 and
   * "TRUE" as fixed arguments and an ApiDialogHandler bound to this activity for the result.
   * Without a network it shows the check-internet toast. Any exception is printed and logged to
   * Crashlytics, not thrown.
   */
  public final void sendPayment(Context context, String param, double amount, String token, String mobileNo, String cyberId) {
    try {
      if (BasePage.isNetworkConnected(context)) {
        (new BalanceRequestTask(context, new ApiDialogHandler(this, context), param, amount, 0, token, cyberId, "TRUE"))
                .executeOperation(mobileNo);
      } else {
        Toast.makeText(context,
                this.getResources().getString(StringResourceIds.checkinternet),
                Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Crashlytics.logException(e);
    }
  }

  public final void hideKeyboard(Activity paramActivity)
  {
    // Only a focused view has a window token that the input method can close. With nothing focused
    // the keyboard is left as it is.
    View localView = paramActivity.getCurrentFocus();
    if (localView != null) {
      ((InputMethodManager)getSystemService("input_method"))
              .hideSoftInputFromWindow(localView.getWindowToken(), 0);
    }
  }

  public final void showPaymentOptions(Context context, String mobileNo,
                                  double amount, String token, String rId, String cyberId) {

    final CharSequence[] items = {
            "Wallet Rs " + okhttp3.internal.platform.d.i_3,
            "Online Payment"
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleIds.MyAlertDialogTheme);
    builder.setTitle("Select Payment Option");

    // No item is preselected (-1). PaymentConfirmListener gets every payment detail and handles
    // the tap on an option.
    builder.setSingleChoiceItems(items, -1, new PaymentConfirmListener(this,
            context, mobileNo, amount, token, rId, cyberId));

    // Kept in the static paymentDialog so code outside this method can reach the open dialog.
    paymentDialog = builder.create();
    paymentDialog.show();
  }

  /**
   * The operator picker is shown in a bottom sheet. A null or empty oprList shows the none text in
   * place of the list. The search field filters through OprFilterWatcher, and
   * OprSelectDismissListener is given both the caller's listener and the sheet.
   */
  public final void showOperatorSheet(final Context context,
                                      ArrayList oprList,
                                      String scCode, OprGridViewAdapter.OnOprSelectListener oprSelectListener) {

    View view = getLayoutInflater().inflate(LayoutRes.dialog_oprator_list, null);
    RecyclerView oprView = (RecyclerView) view.findViewById(ViewIds.rv_operator);
    TextView none = (TextView) view.findViewById(ViewIds.none);
    CustomEditText etSearch = (CustomEditText) view.findViewById(ViewIds.dialog_et_operator);

    BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
    bottomSheet.setContentView(view);

    FrameLayout bottomSheetLayout = (FrameLayout) bottomSheet
            .findViewById(com.google.android.material.R.id.design_bottom_sheet);
    if (bottomSheetLayout != null) {
      // Clearing the material sheet container's background lets the inflated layout's own
      // background show.
      bottomSheetLayout.setBackground(null);
    }

    if (oprList != null && !oprList.isEmpty()) {
      none.setVisibility(View.GONE);
      oprView.setVisibility(View.VISIBLE);
    } else {
      none.setVisibility(View.VISIBLE);
      oprView.setVisibility(View.GONE);
    }

    OprGridViewAdapter oprAdapter = new OprGridViewAdapter(context,
            LayoutRes.gridview_operator_row, oprList, scCode, true,
            new OprSelectDismissListener(oprSelectListener,bottomSheet));

    oprView.setHasFixedSize(false);
    oprView.setLayoutManager(new LinearLayoutManager(context));
    oprView.setAdapter(oprAdapter);

    etSearch.addTextChangedListener(new OprFilterWatcher(oprList, oprAdapter));
    bottomSheet.show();
  }
    /* Shows a wallet selection dialog with OK and Cancel buttons */
    public void showWalletDialog(Context context,
                                       CharSequence[] walletOptions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleIds.MyAlertDialogTheme);
        builder.setTitle("\ud83d\udcbc Select Wallet");
        // Back presses and outside taps can't dismiss it, so the dialog only closes through OK or
        // Cancel.
        builder.setCancelable(false);

        // Set the checked item to the currently selected wallet
        int selectedIndex = BaseActivity.selectedWallet - 1;

        // Set radio button selection
        builder.setSingleChoiceItems(walletOptions, selectedIndex, new DialogButtonListener(4));

        builder.setPositiveButton("\u2705 OK", new com.canhub.cropper.q(context, 4));
        builder.setNegativeButton("\u274c Cancel", new DialogButtonListener(5));
        // A second setSingleChoiceItems call replaces the earlier item listener, so
        // DialogChoiceClickListener(0) is the one that handles taps on a wallet.
        builder.setSingleChoiceItems(walletOptions, selectedIndex,
                new DialogChoiceClickListener(0));

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Dialog buttons exist only once the dialog is shown, so their colors are set after
        // show().
        Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTextColor(ContextCompat.getColor(context, ColorResources.colorPrimaryApp));

        Button c = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        c.setTextColor(ContextCompat.getColor(context, ColorResources.colorAccentApp));

    }
  
}
