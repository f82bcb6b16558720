package com.norvalia.BeansLib;

/**
 * A child member as stored in the ChildUserInfo table.
 */
public class ChildUserBean {
    public String memberId;
    public String memberCode;
    public String memberName;
    public String firmName;
    public String mobileNumber;
    public String commission;
    public String balance;
    public String dmrBalance;
    /** Not in the ChildUserInfo table: empty, so the member search matches by name and mobile. */
    public String email = "";
}
