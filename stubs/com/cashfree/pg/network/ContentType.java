// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the content types of its requests.
package com.cashfree.pg.network;

public enum ContentType {
    APPLICATION_JSON, FORM_URL_ENCODED
}
