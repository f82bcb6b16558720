package com.norvalia.InterfaceLib;

/**
 * Callback for a single string value.
 */
public interface StringCallback {
    /**
     * Receives a single String, which may be null.
     */
    void run(String value);
}
