// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the exception of a builder given bad input.
package com.cashfree.pg.core.api.exception;

public class CFInvalidArgumentException extends CFException {
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
