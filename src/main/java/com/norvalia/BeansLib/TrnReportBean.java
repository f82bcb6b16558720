package com.norvalia.BeansLib;

/**
 * A row of the transaction report (GetTransactionReport), as AdapterTrnReport shows it.
 */
public class TrnReportBean {
    public String trnNo;
    public String trnDate;
    public String mobileNo;
    public String amount;
    public String status;
    public String statusMsg;
    public String operatorId;
    public String operatorCode;
    public String serviceId;
    public String serviceType;
    public String serviceName;
    public String discPercent;
    public String discAmount;
    // the OPRID value read through reportOperatorKey; AdapterTrnReport does not show it
    public String operator;
}
