/*
 * Callback that receives one label and value string pair per result.
 */
package com.nornenix.adpter;

public interface ResultCallback {
    void onResult(String label, String value);
}
