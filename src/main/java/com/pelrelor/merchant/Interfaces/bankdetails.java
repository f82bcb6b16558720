/*
 * Callback that receives bank account strings, an int account type and a status string.
 */
package com.pelrelor.merchant.Interfaces;

public interface bankdetails {
    public void onSelfbankdetails(String bank,String acctname,String acctnumber,String ifsc,String branch,String mphone,int acttype,String sattus);

}
