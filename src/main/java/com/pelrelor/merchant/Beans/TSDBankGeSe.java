/*
 * Holds a bank id, a bank name and one more string. toString returns only the bank name, so an
 * unset name prints as "null".
 */
package com.pelrelor.merchant.Beans;

public class TSDBankGeSe {
    
    private String bankid;
    private String bankname;
    private String ifsc_status;

    //Getter Methods

    public String getBankId() {
        return bankid;
    }

    public String getBankName() {
        return bankname;
    }

    /**
     * getIFSCCode and setIFSCCode read and write the ifsc_status field.
     */
    public String getIFSCCode() {
        return ifsc_status;
    }

    //Setter Methods

    public void setBankId(String bankid) {
        this.bankid = bankid;
    }

    public void setBankName(String bankname) {
        this.bankname = bankname;
    }

    public void setIFSCCode(String ifsc_status) {
        this.ifsc_status = ifsc_status;
    }

    @Override
    public String toString() {
        return bankname;
    }
}
