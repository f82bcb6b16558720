// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the states of a transaction.
package com.cashfree.pg.core.api.state;

public enum TxnState {
    INITIATED, PENDING, SUCCESS, FAILED, CANCELLED
}
