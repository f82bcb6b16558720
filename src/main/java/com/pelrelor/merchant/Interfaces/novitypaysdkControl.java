/*
 * Single-method callback that receives a page type as a string.
 */
package com.pelrelor.merchant.Interfaces;

public interface novitypaysdkControl {


    public void onPageControl(String pageType);

}
