/*
 * One-method callback receiving a raw ArrayList as its only argument.
 */
package com.norvalia.InterfaceLib;

import java.util.ArrayList;

public interface ListResultCallback {
    void run(ArrayList filteredList);
}
