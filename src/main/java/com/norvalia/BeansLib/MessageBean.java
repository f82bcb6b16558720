/*
 * Wraps a single message string in a public field, with no logic.
 */
package com.norvalia.BeansLib;

public final class MessageBean {
    public String message;
}
