package com.norvalia.BeansLib;

/**
 * A row of the transaction report (GetTransactionReport).
 */
public class TransactionBean {
    public int viewType;
    public String transactionid;
    public String transactiondate;
    public String transactionamount;
    public String rechargeNo;
    public String rechargeId;
    public String operatorId;
    public String discountRs;
    public String discountPercent;
    public String status;
    public String logoUrl;
    public String logoimg;

    public TransactionBean() {
    }

    public TransactionBean(int viewType) {
        this.viewType = viewType;
    }
}
