package com.norvalia.BeansLib;

/**
 * One row of the topup list (GetTopupList), as the topup list response handler reads it.
 */
public class TopupItem {
    public String firmName;
    public String requestDate;
    public String approveDate;
    public String approvedAmount;
    public String walletName;
    public String walletType;
}
