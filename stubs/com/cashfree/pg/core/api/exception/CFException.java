// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the SDK's checked exception.
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
