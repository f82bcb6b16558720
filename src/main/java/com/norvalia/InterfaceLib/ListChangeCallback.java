/*
 * Single-method callback that passes an untyped ArrayList named updatedList.
 */
package com.norvalia.InterfaceLib;

import java.util.ArrayList;

public interface ListChangeCallback {
    void run(ArrayList updatedList);
}
