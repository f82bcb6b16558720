/*
 * Single-method callback handing its implementer one raw, untyped ArrayList.
 */
package com.norvalia.InterfaceLib;

import java.util.ArrayList;

public interface ListLoadCallback {
    void run(ArrayList resultList);
}
