// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the callback of a cache lookup or request.
package com.cashfree.pg.base;

import java.io.Serializable;

public interface ResponseCallback {
    void onResponse(Serializable response);
}
