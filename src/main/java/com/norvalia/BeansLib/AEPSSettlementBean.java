package com.norvalia.BeansLib;

/**
 * A row of the AEPS settlement report (AEPSSettlementReport), as AdapterAEPSSettlementRpt shows it.
 */
public class AEPSSettlementBean {
    public String trnId;
    public String trnDate;
    public String trnType;
    public String bankName;
    public String accountNo;
    public String remarks;
    public String actionDate;
    public String actionRemarks;
    public String discPer;
    public String discRs;
    public String amount;
    public String status;
    public String mode;
    public String charge;
    public String utr;
}
