/*
 * Single-method callback whose run receives one raw ArrayList with untyped elements.
 */
package com.norvalia.InterfaceLib;

import java.util.ArrayList;

public interface ListUpdateCallback {
    void run(ArrayList updatedList);
}
