// Stand-in for PayU's UPI SDK (in.payu:upisdk; the served 1.5.3 lacks this class): the SDK's shared
// state, the merchant's callback and the UPI apps found available.
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.HashSet;
import java.util.Set;

public enum UpiSdkState {
    SINGLETON;

    public PayUUPICallback upiCallback;
    public final Set<String> availablePaymentOptions = new HashSet<>();
}
