// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): what the SDK keeps of the payment under way.
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public final class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();
    private PaymentInitiationData paymentInitiationData;
    private String txnID;
    private TxnState status;

    private CFPersistence() {
    }

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public PaymentInitiationData getPaymentInitiationData() {
        return paymentInitiationData;
    }

    public void setPaymentInitiationData(PaymentInitiationData data) {
        this.paymentInitiationData = data;
    }

    public String getTxnID() {
        return txnID;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public void clearTxnID() {
        this.txnID = null;
    }

    public TxnState getStatus() {
        return status;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }
}
