/*
 * Serializable recipient record holding number, id, name, account, bank, IFSC and mobile, all
 * initialised to empty strings so unset fields print as blanks. toString renders every field in a
 * labelled one-line summary.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

import java.io.Serializable;

public final class RecipientProfile implements Serializable {
    public String recipientNo = "";
    public String recipientId = "";
    public String recipientName = "";
    public String accountNumber = "";
    public String bankName = "";
    public String ifsc = "";
    public String mobile = "";

    @Override
    public final String toString() {
        return "Student{recp No='" + this.recipientNo + "', recp id='" + this.recipientId + "', recp Name='" + this.recipientName + "', recp mob='" + this.mobile + "', recp acno='" + this.accountNumber + "', recp bank='" + this.bankName + "', recp ifsc='" + this.ifsc + "'}";
    }
}
