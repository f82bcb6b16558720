package com.norvalia.InterfaceLib;

/**
 * Marker interface of the merchant base activity.
 */
public interface ActivityCallback {
}
