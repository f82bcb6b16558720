/*
 * Binds RecyclerView rows in one of three layouts chosen by the constructor: modes 0 and 1 show
 * key-and-amount check boxes, and mode 2 shows a transaction report card. In the check box modes,
 * target is the list of selected values: binding checks a box when its value is in that list, then
 * attaches a per-row change listener, which is SelectionChangeListener in mode 0. In mode 2,
 * target holds the report activity instead, and each card wires its print button to a
 * ClickDispatcher. The fields therefore carry different types per mode, and every cast below
 * depends on which constructor was used.
 */
package com.norvalia.AdapterLib;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.KeyValueBean;
import com.norvalia.ClickDispatcher;
import com.norvalia.ResourceIds;
import com.nornenix.BeansLib.KeyValue;
import com.nornenix.NPUtilityDetails;
import com.nornenix.ViewIdResources;
import com.nornenix.adpter.CheckBoxHolder;
import com.nornenix.adpter.ItemCheckListener;
import com.pelrelor.merchant.FinoMATM_Rptinput;
import com.pelrelor.merchant.FinoReportHolder;
import com.pelrelor.merchant.FinoTransaction;
import com.pelrelor.merchant.ViewIds;

import java.util.ArrayList;

public final class MixedRecyclerAdapter extends RecyclerView.Adapter {

    public static String selection = "";
    public static String selectionId;

    // Selects which row layout and bean type this instance works with
    public final int mode;
    public int layoutResId;
    public ArrayList items;
    public Object source;
    public Object target;

    /**
     * Mode 0 assigns no fields besides mode. The caller must set layoutResId, items, source and an
     * ArrayList target before the list is shown, and SelectionChangeListener casts source to
     * OSerDynamicDetail.
     */
    public MixedRecyclerAdapter() {
        super();
        mode = 0;
    }


    /**
     * The selection list starts empty, so no box is checked until the user ticks one.
     */
    public MixedRecyclerAdapter(NPUtilityDetails context, ArrayList values, int resource) {
        super();
        this.mode = 1;
        this.source = context;
        this.layoutResId = resource;
        this.target = new ArrayList<String>();
        this.items = values;
    }

    /**
     * In this mode source is an empty string and target holds the activity; items must contain
     * FinoTransaction elements.
     */
    public MixedRecyclerAdapter(FinoMATM_Rptinput context, ArrayList values, int resource) {
        super();
        this.mode = 2;
        this.source = "";
        this.items = values;
        this.target = context;
        this.layoutResId = resource;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the layout and holder type depend only on mode, so every row in one
        // adapter shares a layout.
        switch (this.mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                CheckBoxViewHolder holder = new CheckBoxViewHolder(view);
                holder.checkBox = view.findViewById(ResourceIds.chkamt);
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                CheckBoxHolder holder = new CheckBoxHolder(view);
                holder.checkBox = view.findViewById(ViewIdResources.chkamt);
                return holder;
            }
            default: {

                View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);

                FinoReportHolder holder = new FinoReportHolder(view);

                holder.trnIdText = view.findViewById(ViewIds.trn_id);
                holder.trnDateText = view.findViewById(ViewIds.trn_date);
                holder.rrnText = view.findViewById(ViewIds.trn_rrn);
                holder.cardNoText = view.findViewById(ViewIds.trn_cardno);
                holder.balanceText = view.findViewById(ViewIds.trn_abbal);
                holder.amountText = view.findViewById(ViewIds.trn_amt);

                holder.discPText = view.findViewById(ViewIds.disc_P);
                holder.discRText = view.findViewById(ViewIds.disc_R);
                holder.statusText = view.findViewById(ViewIds.status);
                holder.txnIdText = view.findViewById(ViewIds.trnid);
                holder.modeText = view.findViewById(ViewIds.txt_mode);
                holder.mobileNoText = view.findViewById(ViewIds.txt_finomobno);
                holder.chdText = view.findViewById(ViewIds.txt_chd);
                holder.printButton = view.findViewById(ViewIds.btn_print);

                return holder;
            }
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                CheckBoxViewHolder tHolder = (CheckBoxViewHolder) holder;

                // Items must be KeyValueBean in this mode. The label joins key and value, so key
                // Fee with value 50 shows Fee, a newline, then " Rs50" with a leading space.
                KeyValueBean _obj = (KeyValueBean) items.get(position);
                tHolder.checkBox.setText(_obj.key + "\n Rs" + _obj.value);
                // A reused holder shows this row's own state.
                tHolder.checkBox.setOnCheckedChangeListener(null);
                // Membership uses equals on value, so two rows with the same value both appear
                // checked once either is selected.
                tHolder.checkBox.setChecked(((ArrayList) target).contains(_obj.value));
                // A fresh listener per bind captures this row's bean, so a toggle updates target
                // for the row now shown, not for the row the holder showed before.
                SelectionChangeListener _checkListener = new SelectionChangeListener(this, _obj);
                tHolder.checkBox.setOnCheckedChangeListener(_checkListener);
                break;
            }
            case 1: {
                CheckBoxHolder tHolder = (CheckBoxHolder) holder;

                KeyValue _obj = (KeyValue) items.get(position);
                String item = _obj.key + "\n Rs" + _obj.value;

                AppCompatCheckBox _checkBox = tHolder.checkBox;
                _checkBox.setText(item);

                // A reused holder shows this row's own state.
                _checkBox.setOnCheckedChangeListener(null);
                // Same rule as mode 0, but for KeyValue items; ItemCheckListener gets the adapter
                // and the row bean the way SelectionChangeListener does.
                _checkBox.setChecked(((ArrayList) target).contains(_obj.value));
                _checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, _obj));
                break;
            }
            default: {
                FinoReportHolder b;
                FinoReportHolder _holder = (FinoReportHolder) holder;

                // Uses the position argument passed to this bind call.
                int _position = position;

                // Items must be FinoTransaction here. Each string field is copied into its view,
                // with depositAmount going to the disc_P view and withdrawalAmount going to the
                // disc_R view.
                FinoTransaction _item = (FinoTransaction) items.get(_position);

                String value = _item.transactionNo;
                b = _holder;
                _holder.trnIdText.setText(value);

                value = _item.transactionDate;
                b.trnDateText.setText(value);

                value = _item.referenceNumber;
                b.rrnText.setText(value);

                value = _item.cardNumber;
                b.cardNoText.setText(value);

                value = _item.availableBalance;
                b.balanceText.setText(value);

                value = _item.amount;
                b.amountText.setText(value);

                value = _item.depositAmount;
                b.discPText.setText(value);

                value = _item.withdrawalAmount;
                b.discRText.setText(value);

                value = _item.statusText;
                b.statusText.setText(value);

                value = _item.mode;
                b.modeText.setText(value);

                value = _item.terminalId;
                b.txnIdText.setText(value);

                value = _item.chargeDetails;
                b.chdText.setText(value);

                value = _item.customerNumber;
                b.mobileNoText.setText(value);


                // Hiding first matters because holders are reused: otherwise a card that earlier
                // showed a success row would keep its button for a row with a different status.
                b.printButton.setVisibility(View.GONE);

                // Status comparisons ignore case, so SUCCESS and success both match; a null
                // statusText throws NullPointerException before any branch runs.
                if (_item.statusText.equalsIgnoreCase("PENDING")) {
                    b.statusText.setTextColor(Color.BLUE);
                    b.statusText.setText(_item.statusText);

                } else if (_item.statusText.equalsIgnoreCase("Success")) {
                    int _color = Color.rgb(0, 100, 0);
                    b.statusText.setTextColor(_color);
                    b.statusText.setText(_item.statusText);
                    // Only success rows make the print button visible; it is hidden above for all
                    // other statuses.
                    b.printButton.setVisibility(View.VISIBLE);

                } else if (_item.statusText.equalsIgnoreCase("Failed")) {
                    TextView _txt = b.statusText;
                    _txt.setTextColor(Color.RED);
                    _txt.setText(_item.statusText);

                } else if (_item.statusText.equalsIgnoreCase("Hold")) {
                    TextView _txt = b.statusText;
                    _txt.setTextColor(Color.YELLOW);
                    _txt.setText(_item.statusText);

                } else if (_item.statusText.equalsIgnoreCase("Refunded")) {
                    TextView _txt = b.statusText;
                    _txt.setTextColor(Color.MAGENTA);
                    _txt.setText(_item.statusText);

                } else if (_item.statusText.equalsIgnoreCase("Under Queue")) {
                    TextView _txt = b.statusText;
                    _txt.setTextColor(Color.CYAN);
                    _txt.setText(_item.statusText);

                } else {
                    TextView _txt = b.statusText;
                    _txt.setText(_item.statusText);

                }

                Button x = b.printButton;

                // A new dispatcher per bind carries this row's transaction, so the print button's
                // listener is tied to the row now shown. It is attached even while the button is
                // hidden.
                ClickDispatcher clickHandler = new ClickDispatcher(this, _item, 7, false);

                x.setOnClickListener(clickHandler);

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {

        // Every mode counts the same items list, so items must be set before the RecyclerView
        // first asks for a count.
        switch (mode) {
            case 0: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

}
