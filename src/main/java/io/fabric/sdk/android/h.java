/*
 * Exposes a raw Collection through getKits; no element type is fixed.
 */
package io.fabric.sdk.android;

import java.util.Collection;

public interface h {
    Collection getKits();
}
