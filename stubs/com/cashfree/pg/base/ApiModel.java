// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a request body that gives itself as JSON or as form fields.
package com.cashfree.pg.base;

import org.json.JSONObject;

import java.util.Map;

public interface ApiModel {
    JSONObject toJSON();

    Map<String, String> toMap();
}
