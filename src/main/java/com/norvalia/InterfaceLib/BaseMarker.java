package com.norvalia.InterfaceLib;

/**
 * Marker interface.
 */
public interface BaseMarker {
}
