package com.norvalia.InterfaceLib;

/**
 * Marker interface.
 */
public interface ExtraMarker {
}
