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
    // the service name of an offline report row, read by AdapterOfflineReport
    public String serviceName;
    public String logoUrl;
    public String logoimg;

    // the topup request row fields read by TRLExpandListAdapter
    public String oid;
    public String mcode;
    public String amountChild;
    public String amount;
    public String bankValue;
    public String pmode;
    public String wallet;
    public String date;
    public String wt;

    public TransactionBean() {
    }

    public TransactionBean(int viewType) {
        this.viewType = viewType;
    }
}
