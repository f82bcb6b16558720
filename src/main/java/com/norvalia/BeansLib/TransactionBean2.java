/*
 * Holds an int count plus status, message, id and number strings.
 */
package com.norvalia.BeansLib;

public final class TransactionBean2 {
    public int count;
    public String status;
    public String message;
    public String id;
    public String number;
}
