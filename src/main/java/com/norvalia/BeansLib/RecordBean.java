/*
 * Holds one record's id, name, amount, date and status as strings, plus slab type and bound
 * fields.
 */
package com.norvalia.BeansLib;

public final class RecordBean {
    public String id;
    public String name;
    public String amount;
    public String date;
    public String status;
    // the charge or commission slab fields
    public String type;
    public String subType;
    public String minAmount;
    public String maxAmount;
    public String chargeOrCommissionAmount;
}
