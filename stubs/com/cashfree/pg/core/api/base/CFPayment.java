// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a payment of a session.
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

public class CFPayment {
    private CFSession cfSession;
    private String cfsdkFramework;
    private String cfSDKFlavour;

    public CFPayment() {
    }

    public CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public void setCfSession(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public String getCfsdkFramework() {
        return cfsdkFramework;
    }

    public void setCfsdkFramework(String cfsdkFramework) {
        this.cfsdkFramework = cfsdkFramework;
    }

    public String getCfSDKFlavour() {
        return cfSDKFlavour;
    }

    public void setCfSDKFlavour(String cfSDKFlavour) {
        this.cfSDKFlavour = cfSDKFlavour;
    }
}
