/*
 * Empty interface used as the element type when ItemClickListener walks selectedViews.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

public interface SelectableItem2 {
}
