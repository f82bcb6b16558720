/*
 * Marker interface with no methods, implemented by net-banking row holders.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

public interface SelectableItem {
}
