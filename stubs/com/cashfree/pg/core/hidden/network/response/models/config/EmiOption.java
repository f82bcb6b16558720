// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): one bank's EMI offer.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class EmiOption {
    private final String nick;
    private final String name;

    public EmiOption(String nick, String name) {
        this.nick = nick;
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }
}
