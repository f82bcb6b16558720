package com.example.commonutils;

/**
 * Simple interface to receive date selection callbacks.
 */
public interface DateSetCallback {
    /**
     * The month is passed on unchanged, so it is 0-based when it comes from DateSetForwarder.
     */
    void onDateSelected(int year, int month, int day);
}
