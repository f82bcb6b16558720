// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): how a request writes its headers and body.
package com.cashfree.pg.network;

import com.cashfree.pg.base.ApiModel;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public interface RequestEncoder {
    HashMap getHeaders();

    byte[] getBody(ApiModel apiModel) throws UnsupportedEncodingException;
}
