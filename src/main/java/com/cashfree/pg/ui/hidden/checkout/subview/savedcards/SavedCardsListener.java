/*
 * Declares no methods; shown code casts implementations to CashfreeNativeCheckoutActivity.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

public interface SavedCardsListener {
}
