// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): one EMI plan of a bank: its tenure.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class Scheme {
    private final int months;

    public Scheme(int months) {
        this.months = months;
    }

    public int getMonths() {
        return months;
    }
}
