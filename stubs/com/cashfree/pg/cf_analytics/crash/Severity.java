// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the severity of a crash report.
package com.cashfree.pg.cf_analytics.crash;

public enum Severity {
    info, warning, error, fatal
}
