package com.norvalia.InterfaceLib;

/**
 * Callback for general action or notification.
 */
public interface SimpleCallback {
    /**
     * Takes no arguments and returns nothing.
     */
    void run();
}
