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

    public static int Year, Month, Day;
    public static int pYear, pMonth, pDay;
    public static TextView setTrnFromdate;
    public int pos;
    public LinearLayout topuplayout;
    public ArrayList items = null;
    public AutoCompleteTextView agentid_profile;
    public AutoCompleteAdapter2 adapter;
    public EditText amount;
    public EditText remarks;
    public TextView txtbal;
    public String balance = "", UID = "";
    public TextView topup_name, topup_mob, topup_bal, topup_mcode;
    public TextView vremove, topup_outstanding;
    public Calendar calendar16;
    public Button btnApprovel;

    public String PrevMsg = "", PrevRemark = "";
    public String PrevAmt, PrevID;
    public boolean focus = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.voucherentry);

        setTitleHideIcon(getResources().getString(StringResourceIds.txt_voucher));

        final ImageView back = (ImageView) findViewById(ResourceIds.back);
        back.setOnClickListener(new VoucherEntryClickListener(this, 0));

        SetDetailPage = 1;
        agentid_profile = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView1);
        amount = (EditText) findViewById(ViewIds.voucher_amount);
        remarks = (EditText) findViewById(ViewIds.voucher_remarks);
        setTrnFromdate = (TextView) findViewById(ViewIds.setVoucherdate);
        btnApprovel = (Button) findViewById(ViewIds.voucher_button);
        vremove = (TextView) findViewById(ViewIds.removeVoucher);
        txtbal = (TextView) findViewById(ViewIds.txt_bal);

        topuplayout = (LinearLayout) findViewById(ViewIds.topup_layout2);
        topuplayout.setVisibility(View.GONE);
        topup_name = (TextView) findViewById(ViewIds.topup_name);
        topup_outstanding = (TextView) findViewById(ViewIds.topup_outstanding);
        topup_mob = (TextView) findViewById(ViewIds.topup_mob);
        topup_bal = (TextView) findViewById(ViewIds.topup_bal1);
        topup_mcode = (TextView) findViewById(ViewIds.topup_mcode);

        agentid_profile.requestFocus();
        items = new ArrayList<>();

        calendar16 = Calendar.getInstance();
        Year = calendar16.get(Calendar.YEAR);
        Month = calendar16.get(Calendar.MONTH) + 1;
        Day = calendar16.get(Calendar.DAY_OF_MONTH);
        pYear = Year;
        pMonth = Month;
        pDay = Day;
        setTrnFromdate.setText((new StringBuilder().append(pDay).append("/").append(pMonth)
                .append("/").append(pYear)));

        items = searchChildUsers(VoucherEntry.this, "");
        adapter = new AutoCompleteAdapter2(this, LayoutRes.autocompletetextview_layout, items);
        agentid_profile.setThreshold(3);
        agentid_profile.setAdapter(adapter);

        vremove.setOnClickListener(new VoucherEntryClickListener(this,1));

        agentid_profile.setOnItemClickListener(new ItemClickHandler(this,8));

        setTrnFromdate.setOnClickListener(new VoucherEntryClickListener(this,2));

        btnApprovel.setOnClickListener(new VoucherEntryClickListener(this,3));

    }


    @Override
    public final void selectCall(int crdr) {
        try {
            if (BasePage.isNetworkConnected(VoucherEntry.this)) {
                new MemberLedgerTask(this, new ResponseHandler2(this, 7), PrevMsg, SetDetailPage).fetchMemberOutstanding();
            } else {
                String checkinternet = getResources().getString(StringResourceIds.checkinternet);
                BasePage.showToastDialog(DrawableIds.error, this, checkinternet);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onClearControl() {

    }

}
