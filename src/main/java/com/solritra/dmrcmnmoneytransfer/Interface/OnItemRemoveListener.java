/*
 * Callback contract for removing the list item at a given position.
 */
package com.solritra.dmrcmnmoneytransfer.Interface;

public interface OnItemRemoveListener {
    void removeItem(int position);
}
