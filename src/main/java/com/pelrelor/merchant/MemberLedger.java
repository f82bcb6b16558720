/*
 * Collects a member, a date range and a wallet for the member ledger and starts the fetch.
 * onCreate resets the selected wallet to 1, sets today's date and loads child users into an
 * autocomplete box. It also attaches MemberLedgerClickListener with action codes 0 to 3 to the
 * back, date and submit views. showWalletDialog offers the wallets as a single choice. fetchLedger
 * runs MemberLedgerTask with the member code, date strings and the chosen wallet type.
 */
package com.pelrelor.merchant;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.kmpautotextview.ItemClickHandler;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.nornenix.DialogButtonListener;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;

public class MemberLedger extends BaseActivity {
    public static TextView fromDateView;
    public static TextView toDateView;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public Calendar calendar;
    public AutoCompleteTextView searchInput;
    /**
     * Starts empty; fetchLedger sends whatever value it holds at call time.
     */
    public String memberCode = "";
    public String fromDate;
    public String toDate;
    public Button submitButton;
    public ArrayList items = null;
    public AutoCompleteAdapter2 suggestionAdapter;

    /**
     * The checked item is selectedWallet - 1 because wallets count from 1 and list positions from
     * 0, so wallet 1 preselects the first entry; setCancelable(false) leaves OK or Cancel as the
     * only ways out.
     */
    @Override
    public final void showWalletDialog(Context mcontext, CharSequence[] ctype) {
        AlertDialog.Builder builderwallet = new AlertDialog.Builder(mcontext, StyleIds.MyAlertDialogTheme);
        builderwallet.setTitle("\ud83d\udcbc Select Wallet");
        builderwallet.setCancelable(false);
        builderwallet.setSingleChoiceItems(ctype, BaseActivity.selectedWallet - 1, new DialogButtonListener(6));
        builderwallet.setPositiveButton("\u2705 OK", new com.canhub.cropper.q(this, 7));
        builderwallet.setNegativeButton("\u274c Cancel", new DialogButtonListener(7));
        // This second setSingleChoiceItems call replaces the items and listener from the first, so
        // DialogChoiceClickListener(1) is the one that receives choice taps.
        builderwallet.setSingleChoiceItems(ctype, BaseActivity.selectedWallet - 1, new DialogChoiceClickListener(1));
        AlertDialog alert = builderwallet.create();
        alert.show();
        // Button colours are set after show() because getButton returns null until the dialog is
        // shown; -1 is the positive (OK) button and -2 the negative one.
        alert.getButton(-1).setTextColor(ContextCompat.getColor(mcontext, ColorResources.colorPrimaryApp));
        alert.getButton(-2).setTextColor(ContextCompat.getColor(mcontext, ColorResources.colorAccentApp));
    }

    /**
     * Sends GetMemberLedger only with a network connection, using memberCode and the wallet type
     * passed in, and routes the reply to ResponseDispatcher2; offline it shows the checkinternet
     * error and sends nothing.
     */
    public final void fetchLedger(int selectedwallettype) {
        if (BasePage.isNetworkConnected(this)) {
            (new MemberLedgerTask(this, this.fromDate, this.toDate, new com.nornenix.ResponseDispatcher2(this, 26), this.memberCode, selectedwallettype))
                    .fetchMemberLedger("GetMemberLedger");
        } else {
            String message = this.getResources().getString(StringResourceIds.checkinternet);
            BasePage.showToastDialog(DrawableIds.error, this, message);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.memberledger);
        // The crash handler is installed only if it is not already the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.setTitleHideIcon(this.getResources().getString(StringResourceIds.lbl_memberledger));
        ImageView back = (ImageView) this.findViewById(ResourceIds.back);
        back.setOnClickListener(new MemberLedgerClickListener(this, 0));
        // Each new screen starts with wallet 1, which showWalletDialog turns into list position 0.
        BaseActivity.selectedWallet = 1;
        this.items = new ArrayList();
        fromDateView = (TextView) this.findViewById(ViewIds.setTrnFromdate);
        toDateView = (TextView) this.findViewById(ViewIds.setTrnTodate);
        submitButton = (Button) this.findViewById(ViewIds.btn);
        RecyclerView reportList = (RecyclerView) this.findViewById(ViewIds.listTrnReport);
        this.calendar = Calendar.getInstance();
        currentYear = this.calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1.
        currentMonth = this.calendar.get(Calendar.MONTH) + 1;
        currentDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;
        fromDateView.setText(kotlin.jvm.a.r());
        toDateView.setText(kotlin.jvm.a.r());
        fromDateView.setOnClickListener(new MemberLedgerClickListener(this, 1));
        toDateView.setOnClickListener(new MemberLedgerClickListener(this, 2));
        this.searchInput = (AutoCompleteTextView) this.findViewById(ViewIds.autoCompleteTextView1);
        this.searchInput.requestFocus();
        // Suggestions are loaded once with an empty query, and the adapter is built over this
        // list.
        this.items = searchChildUsers(this, "");
        this.suggestionAdapter = new AutoCompleteAdapter2(this, LayoutRes.autocompletetextview_layout, this.items);
        // Suggestions appear only after three characters are typed; picking one goes to
        // ItemClickHandler with code 3.
        this.searchInput.setThreshold(3);
        this.searchInput.setAdapter(this.suggestionAdapter);
        this.searchInput.setOnItemClickListener(new ItemClickHandler(this, 3));
        submitButton.setOnClickListener(new MemberLedgerClickListener(this, 3));
    }
}
