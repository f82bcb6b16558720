/*
 * Callback pair: one method with no arguments and one taking an int selection.
 */
package com.pelrelor.merchant.Interfaces;

public interface clearControl {


    public void onClearControl();

    public void selectCall(int selection);

}
