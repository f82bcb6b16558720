/*
 * Callback with one run method taking a raw, untyped ArrayList.
 */
package com.norvalia.InterfaceLib;

import java.util.ArrayList;

public interface ListSelectionCallback {
    void run(ArrayList selectedValues);
}
