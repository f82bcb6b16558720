package com.norvalia.InterfaceLib;

/**
 * Callback for actions triggered without parameters.
 */
public interface ActionCallback {
    /**
     * Takes no arguments and returns nothing.
     */
    void run();
}
