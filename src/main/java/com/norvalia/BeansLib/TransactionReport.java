package com.norvalia.BeansLib;

/**
 * One entry under a top-up group of the top-up receive list.
 */
public class TransactionReport {
    public String date;
    public String chargedamt;
    public String openBal;
    public String transamt;
    public String closeBal;
    public String franchName;
    public String agentcomm;
    public String remark;
    public String product;
    public String state;
}
