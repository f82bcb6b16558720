package com.norvalia.AdapterLib;

import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one TransactionListAdapter row, kept in the row's tag so a recycled row finds them
 * again.
 */
public class TransactionViewHolder {
    public View complaintButton;
    public ImageView operatorImage;
    public TextView transactionNoText;
    public TextView mobileNoText;
    public TextView dateText;
    public TextView amountText;
    public TextView statusText;
    public TextView operatorIdText;
    public TextView discountAmountText;
    public TextView discountPercentText;
    public View discountLayout;
}
