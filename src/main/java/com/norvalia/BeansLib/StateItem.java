/*
 * Holds a state's integer id and name, defaulting to 0 and empty text.
 */
package com.norvalia.BeansLib;

public final class StateItem {
    public int stateId = 0;
    public String stateName = "";
}
