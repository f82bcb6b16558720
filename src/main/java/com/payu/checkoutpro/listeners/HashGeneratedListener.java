package com.payu.checkoutpro.listeners;

import java.util.HashMap;

/**
 * Receives the result of hash generation.
 */
public interface HashGeneratedListener {
    /**
     * Called after hash generation is completed.
     *
     * @param hashMap hashMap containing hash generated for different fields.
     */
    void onHashGenerated(HashMap<String, String> hashMap);
}
