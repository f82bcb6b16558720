/*
 * Pairs an integer id with a name, as public fields with no logic.
 */
package com.norvalia.BeansLib;

public final class IdentifiedItem {
    public int id;
    public String name;
}
