// Stand-in for PhonePe's intent SDK PhonePeInitException (com.phonepe.intent.sdk.api), which no registry here
// serves: thrown when the SDK is used before it was set up.
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
