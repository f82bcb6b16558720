/*
 * Screen for entering a voucher against a member. The user picks a child user from an autocomplete
 * list, enters amount and remarks, and sets a date that defaults to today. Clicks on back, the
 * remove label, the date and the submit button go to VoucherEntryClickListener with modes 0 to 3,
 * and member selection goes to ItemClickHandler mode 8. selectCall, from clearControl, asks
 * MemberLedgerTask for the member's outstanding amount and sends the reply to ResponseHandler2
 * mode 7.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherEntry extends BaseActivity implements clearControl {

    /**
     * These are static, so they are shared by every instance and outlive the activity. Months here
     * are 1-based, unlike Calendar.MONTH.
     */
    public static int currentYear, currentMonth, currentDay;
    public static int selectedYear, selectedMonth, selectedDay;
    /**
     * Static, so it always refers to the view of the most recently created VoucherEntry.
     */
    public static TextView dateView;
    public int pos;
    public LinearLayout topupLayout;
    public ArrayList items = null;
    public AutoCompleteTextView searchField;
    public AutoCompleteAdapter2 searchAdapter;
    public EditText amountField;
    public EditText remarksField;
    public TextView balanceTextView;
    public String balance = "", UID = "";
    public TextView nameView, mobileView, balanceView, merchantCodeView;
    public TextView vremove, outstandingView;
    public Calendar calendar16;
    public Button btnApprovel;

    /**
     * These start empty; pendingMessage is the value selectCall hands to MemberLedgerTask.
     */
    public String pendingMessage = "", pendingStatus = "";
    public String pendingQuery, pendingReference;
    public boolean isSubmitting = false;
    public String pendingValue = "", pendingLabel = "";
    public int pendingId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.voucherentry);

        setTitleHideIcon(getResources().getString(StringResourceIds.txt_voucher));

        final ImageView back = (ImageView) findViewById(ResourceIds.back);
        back.setOnClickListener(new VoucherEntryClickListener(this, 0));

        // The inherited SetDetailPage is set to 1 here and later passed to MemberLedgerTask in
        // selectCall.
        SetDetailPage = 1;
        searchField = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView1);
        amountField = (EditText) findViewById(ViewIds.voucher_amount);
        remarksField = (EditText) findViewById(ViewIds.voucher_remarks);
        dateView = (TextView) findViewById(ViewIds.setVoucherdate);
        btnApprovel = (Button) findViewById(ViewIds.voucher_button);
        vremove = (TextView) findViewById(ViewIds.removeVoucher);
        balanceTextView = (TextView) findViewById(ViewIds.txt_bal);

        topupLayout = (LinearLayout) findViewById(ViewIds.topup_layout2);
        // The member detail block starts hidden.
        topupLayout.setVisibility(View.GONE);
        nameView = (TextView) findViewById(ViewIds.topup_name);
        outstandingView = (TextView) findViewById(ViewIds.topup_outstanding);
        mobileView = (TextView) findViewById(ViewIds.topup_mob);
        balanceView = (TextView) findViewById(ViewIds.topup_bal1);
        merchantCodeView = (TextView) findViewById(ViewIds.topup_mcode);

        searchField.requestFocus();
        items = new ArrayList<>();

        calendar16 = Calendar.getInstance();
        currentYear = calendar16.get(Calendar.YEAR);
        // One is added because Calendar months are zero-based: March gives 2 from Calendar and is
        // stored as 3.
        currentMonth = calendar16.get(Calendar.MONTH) + 1;
        currentDay = calendar16.get(Calendar.DAY_OF_MONTH);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        // The date is shown as day/month/year without zero padding, so day 5 of month 3 shows as
        // "5/3/" followed by the year.
        dateView.setText((new StringBuilder().append(selectedDay).append("/").append(selectedMonth)
                .append("/").append(selectedYear)));

        // Suggestions are loaded with an empty search string and feed the adapter below.
        items = searchChildUsers(VoucherEntry.this, "");
        searchAdapter = new AutoCompleteAdapter2(this, LayoutRes.autocompletetextview_layout, items);
        // Suggestions appear only after at least three characters are typed.
        searchField.setThreshold(3);
        searchField.setAdapter(searchAdapter);

        vremove.setOnClickListener(new VoucherEntryClickListener(this,1));

        searchField.setOnItemClickListener(new ItemClickHandler(this,8));

        dateView.setOnClickListener(new VoucherEntryClickListener(this,2));

        btnApprovel.setOnClickListener(new VoucherEntryClickListener(this,3));

    }


    @Override
    public final void selectCall(int crdr) {
        try {
            // The ledger lookup runs only when connected; otherwise an error dialog is shown.
            if (BasePage.isNetworkConnected(VoucherEntry.this)) {
                // Whatever pendingMessage holds at this moment is sent, so it stays empty unless
                // it was set before selectCall runs.
                new MemberLedgerTask(this, new ResponseHandler2(this, 7), pendingMessage, SetDetailPage).fetchMemberOutstanding();
            } else {
                String checkinternet = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, checkinternet);
            }
        } catch (Exception ex) {
            // Exceptions are only logged.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onClearControl() {

    }

}
