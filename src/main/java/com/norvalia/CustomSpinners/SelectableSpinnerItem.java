/*
 * Declares an empty marker interface with no methods for implementers to supply.
 */
package com.norvalia.CustomSpinners;

public interface SelectableSpinnerItem {
}
