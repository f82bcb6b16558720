/*
 * Shared click listener whose kind value picks the behavior. Kind 0 handles a row in the quick
 * checkout payment-mode list: it checks that row's radio button, unchecks the other bound rows,
 * and stores a PaymentInitiationData for the option on the sheet's pay button before enabling it.
 * Kind 1 does the same for a UPI app list, storing UpiAppPaymentData on the UPI sheet's button.
 * Kinds 2 and 3 forward to static helpers of the two PayU adapters, and higher kinds do nothing.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.PaymentOption2;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiAppPaymentData;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiViewAdapter;
// import com.payu.base.models.UPIOption;
import com.payu.ui.model.adapters.SavedCardsListAdapter;
import com.payu.ui.model.adapters.UpiIntentAdapter;

import java.util.HashSet;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind, position;
    public final Object owner, target;

    /**
     * This three-argument form always sets kind 2, for saved-card rows.
     */
    public ItemClickListener(SavedCardsListAdapter owner, SavedCardsListAdapter.ViewHolder target, int position) {
        this.kind = 2;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

    /**
     * owner and target are cast in onClick according to kind, so they must match it: for kind 0 a
     * PaymentModeAdapter and a QuickCheckoutViewHolder, for kind 1 a MultiViewAdapter and a radio
     * button.
     */
    public ItemClickListener(Object owner, int position, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PaymentModeAdapter adapter = (PaymentModeAdapter) owner;
                QuickCheckoutViewHolder holder = (QuickCheckoutViewHolder) target;

                holder.radioButton.setChecked(true);

                // selectedViews holds every holder the adapter has bound, so this loop clears the
                // radio buttons of all other rows; the clicked holder is skipped by reference
                // comparison.
                for (SelectableItem2 selectableItem : (HashSet<SelectableItem2>) adapter.selectedViews) {
                    if (selectableItem != holder) {
                        ((QuickCheckoutViewHolder) selectableItem).radioButton.setChecked(false);
                    }
                }

                // Fields are copied from the option at the clicked position, the same way
                // PaymentModeAdapter does for its auto-selected first row.
                PaymentOption2 paymentOption = (PaymentOption2) adapter.items.get(position);
                PaymentInitiationData paymentData = new PaymentInitiationData(paymentOption.paymentMode);

                paymentData.setName(paymentOption.name);
                paymentData.setCode(paymentOption.code);
                paymentData.setPhoneNo(paymentOption.phoneNo);
                paymentData.setId(paymentOption.id);

                QuickCheckoutDialog sheet = (QuickCheckoutDialog) adapter.listener.b;
                sheet.payButton.setTag(paymentData);
                sheet.payButton.setEnabled(true);
                break;

            case 1:
                MultiViewAdapter viewAdapter = (MultiViewAdapter) this.owner;

                ((AppCompatRadioButton) this.target).setChecked(true);

                // The chosen app id is stored on the adapter before a full refresh of its rows.
                viewAdapter.selectedId = ((CFUPIApp) viewAdapter.items.get(this.position)).getAppId();

                viewAdapter.notifyDataSetChanged();

                CFUPIApp cfupiApp = (CFUPIApp) viewAdapter.items.get(this.position);

                String id = cfupiApp.getAppId();
                String imageUrl = cfupiApp.getBase64Icon();
                String name = cfupiApp.getDisplayName();

                // The tag pairs UPI intent mode with the app's id, base64 icon and display name.
                UpiBottomSheetDialog upiDialog = (UpiBottomSheetDialog) ((androidx.core.view.inputmethod.a) viewAdapter.host).b;
                upiDialog.payButton.setTag(new UpiAppPaymentData(PaymentMode.UPI_INTENT, id, imageUrl, name));
                upiDialog.payButton.setEnabled(true);
                break;

            case 2:
                SavedCardsListAdapter.ViewHolder viewHolder = (SavedCardsListAdapter.ViewHolder) target;
                SavedCardsListAdapter.ViewHolder.b((SavedCardsListAdapter) owner, position, viewHolder, view);
                break;

            case 3:
                UpiIntentAdapter.a((UpiIntentAdapter) this.owner, (View) target, position, view);
                break;

            case 4:
                // PayU UI 2.x fragment code merged here by the obfuscator; nothing in the app
                // constructs this listener with kind 4.
                // com.payu.base.models.PaymentMode paymentMode = (com.payu.base.models.PaymentMode) target;
                // com.payu.ui.view.fragments.l.a((com.payu.ui.view.fragments.k) owner, paymentMode, position, view);
                break;

            default:
                // PayU UI 2.x fragment code merged here by the obfuscator; nothing in the app
                // constructs this listener with kind 5 or above.
                // UPIOption upiOption = (UPIOption) target;
                // com.payu.ui.view.fragments.l.a((com.payu.ui.view.fragments.k) owner, upiOption, position, view);
                break;

        }
    }
}
