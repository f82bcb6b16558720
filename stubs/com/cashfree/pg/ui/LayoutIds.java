// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its layout resource ids, taken from
// the resources of src/main/res.
package com.cashfree.pg.ui;

public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int cf_dialog_item_quick_payment_mode = R.layout.cf_dialog_item_quick_payment_mode;
    public static final int cf_dialog_nb = R.layout.cf_dialog_nb;
    public static final int cf_dialog_qr = R.layout.cf_dialog_qr;
    public static final int cf_dialog_quick_checkout = R.layout.cf_dialog_quick_checkout;
    public static final int cf_item_nb_option = R.layout.cf_item_nb_option;
    public static final int cf_item_paylater_option = R.layout.cf_item_paylater_option;
    public static final int cf_item_payment_mode_nb = R.layout.cf_item_payment_mode_nb;
    public static final int cf_item_payment_mode_paylater = R.layout.cf_item_payment_mode_paylater;
    public static final int cf_item_payment_mode_upi = R.layout.cf_item_payment_mode_upi;
    public static final int cf_item_payment_mode_wallet = R.layout.cf_item_payment_mode_wallet;
    public static final int cf_item_wallet_option = R.layout.cf_item_wallet_option;
    public static final int cf_saved_card_delete_dialog = R.layout.cf_saved_card_delete_dialog;
    public static final int cf_saved_card_item = R.layout.cf_saved_card_item;
    public static final int cf_saved_card_layout = R.layout.cf_saved_card_layout;
    public static final int cf_item_upi_option = R.layout.cf_item_upi_option;
}
