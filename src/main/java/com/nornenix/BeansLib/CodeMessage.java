/*
 * Mutable pair of an integer code and a message that starts non-null.
 */
package com.nornenix.BeansLib;

public final class CodeMessage {
    public int    code;
    public String message = "";
}
