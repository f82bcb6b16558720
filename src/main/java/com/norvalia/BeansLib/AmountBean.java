/*
 * Holds balance, amount and commission as doubles, plus currency and a long timestamp.
 */
package com.norvalia.BeansLib;

public final class AmountBean {
    public double balance;
    public double amount;
    public String currency;
    public long timestamp;
    public double commission;
}
