package com.nornenix.BeansLib;

/**
 * One row of the module's service lists: an operator or service from the service tables, a service
 * type (category), or a line of a utility or credit card report. Each screen fills only the fields
 * it reads; the others stay at their defaults.
 */
public final class ServiceBean {
    // service list (SERID, SERNAME, SERCODE, SERTYPE, OPRID, SERMODE, REM, UB)
    public String serviceId;
    public String serviceName;
    public String serviceCode;
    public String serviceType;
    public String operatorId;
    public String serviceMode;
    public String remarks;
    public int ub;
    public int serviceStatus;

    // service type (SERTYPEID, SERTYPENAME)
    public String serviceTypeId;
    public String serviceTypeName;

    // cached rows of the type tables
    public String description;
    public int active;
    public String title;

    // report lines
    public String transactionId;
    public String transactionNo;
    public String transactionDate;
    public String providerId;
    public String customerNo;
    public String customerMobile;
    public String cardNumber;
    public String amount;
    public String ifsc;
    public String bankReference;
    public String bankName;
    public String status;
    public String statusDescription;
    public String statusMessage;
}
