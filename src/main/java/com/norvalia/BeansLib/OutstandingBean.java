package com.norvalia.BeansLib;

/**
 * A member's outstanding (GetMemberOutstanding), as MemberLedgerTask lists it.
 */
public class OutstandingBean {
    public String mcode;
    public String firm;
    public String refill;
    public String received;
    public String debit;
    public String outstanding;
    public String balance;
}
