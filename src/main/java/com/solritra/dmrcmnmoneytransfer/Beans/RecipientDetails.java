/*
 * Serializable recipient bank details, verification flag and transfer limit, each starting as an
 * empty string, not null. toString prints a labelled summary whose number, id and mobile slots are
 * always empty.
 */
package com.solritra.dmrcmnmoneytransfer.Beans;

import java.io.Serializable;

public final class RecipientDetails implements Serializable {
    public String recipientName = "";
    public String accountNumber = "";
    public String bankName = "";
    public String ifsc = "";
    public String verified = "";
    public String transferLimit = "";

    @Override
    public final String toString() {
        return "Student{recp No='', recp id='', recp Name='" + this.recipientName + "', recp mob='', recp acno='" + this.accountNumber + "', recp bank='" + this.bankName + "', recp ifsc='" + this.ifsc + "', recp verified='" + this.verified + "', recp ltd='" + this.transferLimit + "'}";
    }
}
