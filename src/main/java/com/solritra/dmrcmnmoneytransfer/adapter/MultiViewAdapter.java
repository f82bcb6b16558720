/*
 * One RecyclerView adapter serves three lists, and the constructor fixes which one through kind.
 * The lists are recipient rows for the DMRCMNBMTSend page, UPI app choices styled by a CFTheme,
 * and AEPS report rows. Every callback switches on kind, and payload and host change type with it:
 * a footer RecipientProfile and the send page, a CFTheme and the given listener, or a report-type
 * string and the AepsReportList. Callers fill or replace items, and getItemCount returns its size
 * in every kind. selectedId is compared with app ids in kind 1 and overwritten with a stripped UID
 * in kind 2.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher;
import com.norvalia.ClickDispatcher3;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.dialog.ItemClickListener;
import com.cashfree.pg.ui.hidden.checkout.dialog.PlaceholderViewHolder;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.AnimResources;
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientProfile;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.LayoutResources;
import com.solritra.dmrcmnmoneytransfer.ReceiptClickListener;
import com.pelrelor.merchant.AepsReportList;
import com.pelrelor.merchant.TransactionViewHolder;
import com.pelrelor.merchant.AepsTransaction;
import com.pelrelor.merchant.Beans.Currancy;
import com.pelrelor.merchant.LayoutRes;

import java.util.ArrayList;

public final class MultiViewAdapter extends RecyclerView.Adapter {

    public static String emptyText = "";
    // 0: recipient list, 1: UPI app list, 2: AEPS report list
    public final int kind;
    /**
     * The list is raw-typed, and each kind casts its elements differently, to RecipientProfile,
     * CFUPIApp or AepsTransaction. Elements of the wrong type fail at bind time with a
     * ClassCastException.
     */
    public ArrayList items;
    /**
     * In kind 1 a row's radio button is checked when this equals the row's app id. In kind 2
     * binding overwrites it with each row's stripped UID, so it holds the last bound row's value.
     */
    public String selectedId;
    public final Object payload;
    public final Object host;

    /**
     * Recipient list (kind 0). The payload is a profile named "Footer", the same marker
     * getItemViewType checks for. This constructor leaves items empty and does not add that
     * profile itself.
     */
    public MultiViewAdapter(DMRCMNBMTSend dMRCMNBMTSend) {
        this.kind = 0;
        this.items = new ArrayList<>();
        this.selectedId = MultiViewAdapter.class.getSimpleName();
        this.payload = new RecipientProfile();
        this.host = dMRCMNBMTSend;
        this.items = new ArrayList<>();
        RecipientProfile recipientProfile = (RecipientProfile) this.payload;
        recipientProfile.recipientName = "Footer";
    }

    /**
     * AEPS report list (kind 2). The caller's list is used as is, so what the caller puts in it is
     * what the adapter shows. str must be non-null because binding calls equals on it.
     */
    public MultiViewAdapter(ArrayList arrayList, AepsReportList aepsReportList, String str) {
        this.kind = 2;
        this.selectedId = "";
        new BasePage();
        this.items = arrayList;
        this.host = aepsReportList;
        this.payload = str;
    }

    /**
     * UPI app list (kind 1). items starts empty and selectedId null until a caller sets them. The
     * theme is read on every bind to colour the rows.
     */
    public MultiViewAdapter(CFTheme cFTheme, androidx.core.view.inputmethod.a listener) {
        this.kind = 1;
        this.items = new ArrayList<>();
        this.selectedId = null;
        this.payload = cFTheme;
        this.host = listener;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (this.kind == 0) {
            return ((RecipientProfile) this.items.get(position)).recipientName.equals("Footer") ? 2 : 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // The footer row's holder is a bare View holder, so this check skips binding for
                // it.
                if (holder instanceof RecipientViewHolder) {
                    RecipientViewHolder recipientViewHolder = (RecipientViewHolder) holder;
                    // Each bind restarts the row animation on the possibly recycled view, using
                    // the send page as the context.
                    Animation loadAnimation = AnimationUtils.loadAnimation((DMRCMNBMTSend) this.host, AnimResources.anim_recycler_item_show);
                    View view = recipientViewHolder.view;
                    view.startAnimation(loadAnimation);
                    RecipientProfile recipientProfile = (RecipientProfile) this.items.get(position);
                    // Name and mobile are joined by " - ", and bank and account the same way. For
                    // example, name X and mobile M show as "X - M".
                    recipientViewHolder.recipientName.setText(recipientProfile.recipientName + " - " + recipientProfile.mobile);
                    recipientViewHolder.recipientAccount.setText(recipientProfile.bankName + " - " + recipientProfile.accountNumber);
                    // Listeners are rebuilt on every bind so they carry this row's current
                    // position: mode 0 for delete and mode 1 for send.
                    recipientViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position, 0));
                    recipientViewHolder.sendButton.setOnClickListener(new DeleteClickListener(this, position, 1));
                    return;
                }
                return;
            case 1:
                PlaceholderViewHolder upiViewHolder = (PlaceholderViewHolder) holder;
                RelativeLayout relativeLayout = (RelativeLayout) upiViewHolder.itemView.findViewById(com.cashfree.pg.ui.R.id.upi_app);
                ImageView imageView = (ImageView) upiViewHolder.itemView.findViewById(com.cashfree.pg.ui.R.id.app_img);
                TextView textView = (TextView) upiViewHolder.itemView.findViewById(com.cashfree.pg.ui.R.id.app_name);
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) upiViewHolder.itemView.findViewById(com.cashfree.pg.ui.R.id.rb_upi);
                // The tint list pairs states with colours by index. Checked uses the theme's
                // navigation bar background colour, and the negated state attribute (not checked)
                // uses the fixed second colour. Color.parseColor throws IllegalArgumentException
                // if a theme colour string is not a valid colour.
                int[] iArr = new int[2];
                iArr[0] = Color.parseColor(((CFTheme) this.payload).getNavigationBarBackgroundColor());
                iArr[1] = -7829368;
                textView.setTextColor(Color.parseColor(((CFTheme) this.payload).getPrimaryTextColor()));
                int[][] iArr2 = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
                appCompatRadioButton.setButtonTintList(new ColorStateList(iArr2, iArr));
                // The radio button is set on every bind, checked or not, because a recycled row
                // otherwise keeps the previous row's checked state.
                if (!kotlin.jvm.a.G(this.selectedId) && this.selectedId.equals(((CFUPIApp) this.items.get(position)).getAppId())) {
                    appCompatRadioButton.setChecked(true);
                } else {
                    appCompatRadioButton.setChecked(false);
                }
                textView.setText(((CFUPIApp) this.items.get(position)).getDisplayName());
                // The icon text is Base64-decoded with flag 2 (NO_WRAP) and then decoded into a
                // bitmap. decodeByteArray returns null for bytes that are not an image.
                byte[] decode = Base64.decode(((CFUPIApp) this.items.get(position)).getBase64Icon(), 2);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                // The whole row is clickable. Its listener gets this adapter, the position, 1 and
                // this row's radio button.
                relativeLayout.setOnClickListener(new ItemClickListener(this, position, 1, appCompatRadioButton));
                return;
            default:
                // Report rows use the TransactionViewHolder from com.pelrelor.merchant, not the
                // one in this package.
                TransactionViewHolder reportViewHolder = (TransactionViewHolder) holder;
                AepsTransaction aepsTransaction = (AepsTransaction) this.items.get(position);
                reportViewHolder.trnId.setText(aepsTransaction.transactionNo);
                reportViewHolder.trnDate.setText(aepsTransaction.transactionDate);
                reportViewHolder.custNo.setText(aepsTransaction.customerNumber);
                reportViewHolder.rrn.setText(aepsTransaction.referenceNumber);
                reportViewHolder.bankName.setText(aepsTransaction.bankName);
                reportViewHolder.adharNo.setText(aepsTransaction.aadhaarNo);
                reportViewHolder.cardHolderName.setText(aepsTransaction.cardHolderName);
                reportViewHolder.amount.setText(aepsTransaction.amount);
                reportViewHolder.accountBalance.setText(aepsTransaction.accountBalance);
                TextView textView2 = reportViewHolder.accountBalance;
                // The balance is first shown as received and then replaced with "ACC Bal:"
                // removed, so "ACC Bal:1500.00" becomes "1500.00". That stripped value is also
                // handed to the receipt listener.
                String replace = aepsTransaction.accountBalance.replace("ACC Bal:", "");
                textView2.setText(replace);
                textView2.getText().toString();
                reportViewHolder.discountPercent.setText(androidx.browser.trusted.a.p(new StringBuilder(), aepsTransaction.discountPercent, "%"));
                TextView textView3 = reportViewHolder.discountAmount;
                // For example, a discount amount of 5 shows as "Rs : 5".
                textView3.setText("Rs : " + aepsTransaction.discountAmount);
                // The report type in payload reshapes the row. "43" hides the balance block,
                // relabels adharNo with the card-number string and shows the card holder block.
                // "25" and "52" strip "UID:" from aadhaarNo, for example "UID:1234" becomes
                // "1234", and store it in selectedId. "25" also relabels the field with the uid
                // string and hides the card holder and charge blocks.
                boolean equals2 = ((String) this.payload).equals("43");
                View cardHolderLayout = reportViewHolder.cardHolderLayout;
                AepsReportList aepsReportList = (AepsReportList) this.host;
                TextView aadharNoText = reportViewHolder.aadharNoText;
                if (equals2) {
                    reportViewHolder.accountBalanceLayout.setVisibility(8);
                    reportViewHolder.adharNo.setText(aepsTransaction.aadhaarNo);
                    aadharNoText.setText(aepsReportList.getResources().getString(StringResourceIds.txt_cardno));
                    cardHolderLayout.setVisibility(0);
                }
                if (((String) this.payload).equals("25")) {
                    TextView textView4 = reportViewHolder.adharNo;
                    this.selectedId = aepsTransaction.aadhaarNo.replace("UID:", "");
                    textView4.setText(this.selectedId);
                    aadharNoText.setText(aepsReportList.getResources().getString(StringResourceIds.uid));
                    cardHolderLayout.setVisibility(8);
                    reportViewHolder.showChargeLayout.setVisibility(8);
                }
                if (((String) this.payload).equals("52")) {
                    this.selectedId = aepsTransaction.aadhaarNo.replace("UID:", "");
                    TextView textView5 = reportViewHolder.adharNo;
                    textView5.setText(this.selectedId);
                }
                // Status is matched ignoring case, so "success" and "SUCCESS" get the same colour.
                // Each listed status gets its own colour, and any other status only sets the text.
                // statusText must be non-null.
                if (aepsTransaction.statusText.equalsIgnoreCase("PENDING")) {
                    reportViewHolder.status.setTextColor(-16776961);
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                } else if (aepsTransaction.statusText.equalsIgnoreCase("Success")) {
                    reportViewHolder.status.setTextColor(Color.rgb(0, 100, 0));
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                } else if (aepsTransaction.statusText.equalsIgnoreCase("Failed")) {
                    reportViewHolder.status.setTextColor(-65536);
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                } else if (aepsTransaction.statusText.equalsIgnoreCase("Hold")) {
                    reportViewHolder.status.setTextColor(Color.parseColor("#CA9400"));
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                } else if (aepsTransaction.statusText.equalsIgnoreCase("Refunded")) {
                    reportViewHolder.status.setTextColor(-65281);
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                } else if (aepsTransaction.statusText.equalsIgnoreCase("Under Queue")) {
                    reportViewHolder.status.setTextColor(-16711681);
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                } else {
                    reportViewHolder.status.setText(aepsTransaction.statusText);
                }
                // Only a successful transaction offers the receipt download; 0 is View.VISIBLE and
                // 8 is View.GONE.
                if (aepsTransaction.statusText.equalsIgnoreCase("Success")) {
                    reportViewHolder.downloadReceiptButton.setVisibility(0);
                } else {
                    reportViewHolder.downloadReceiptButton.setVisibility(8);
                }
                // The amount is converted to words for the receipt, and two static values are
                // joined with a space. Both go to the receipt listener together with the holder,
                // the transaction, the stripped balance and mode 1.
                String amountInWords = Currancy.convertToIndianCurrency(aepsTransaction.amount);
                String str = okhttp3.internal.platform.d.l + " " + okhttp3.internal.platform.d.m_2;
                reportViewHolder.downloadReceiptButton.setOnClickListener(new ReceiptClickListener(this, reportViewHolder, aepsTransaction, replace, amountInWords, str, 1));
                // The show-charge and charge texts each get their own dispatcher bound to this
                // row's holder.
                reportViewHolder.showChargeText.setOnClickListener(new ClickDispatcher(8, reportViewHolder, aepsTransaction));
                reportViewHolder.trnChargeText.setOnClickListener(new ClickDispatcher3(reportViewHolder, 10));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                if (viewType == 2) {
                    return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
                    };
                }
                return new RecipientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.dmrcm_item_recycler_view, viewGroup, false));
            case 1:
                return new PlaceholderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.cashfree.pg.ui.R.layout.cf_dialog_item_upi_app, null));
            default:
                return new TransactionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.aeps_credit_report_row, viewGroup, false));
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.kind) {
            case 1:
                PlaceholderViewHolder upiViewHolder = (PlaceholderViewHolder) holder;
                AppCompatRadioButton radioButton = (AppCompatRadioButton) upiViewHolder.itemView.findViewById(com.cashfree.pg.ui.R.id.rb_upi);
                super.onViewDetachedFromWindow(upiViewHolder);
                return;
            default:
                super.onViewDetachedFromWindow(holder);
                return;
        }
    }

    /**
     * Only usable in kind 2, since host is cast to AepsReportList. It shows the progress indicator
     * first and sets up a WebView with JavaScript, DOM storage and database enabled, layer type 2
     * (hardware), and a wide viewport without overview mode. It then loads the address
     * AndroidNetworking.target returns for str. The view is not added to a layout here, its client
     * receives this adapter and 5, and this method never dismisses the progress.
     */
    public void loadWebPage(String str) {
        AepsReportList aepsReportList = (AepsReportList) this.host;
        BasePage.showProgress(aepsReportList);
        WebView webView = new WebView(aepsReportList);
        webView.setLayerType(2, null);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new com.nornenix.SwitchableWebViewClient(this, 5));
        webView.loadUrl(com.androidnetworking.AndroidNetworking.target(str));
    }
}
