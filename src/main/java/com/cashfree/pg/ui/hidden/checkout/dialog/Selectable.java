/*
 * Empty marker interface: it declares no methods, so implementing it only adds a type.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

public interface Selectable {
}
