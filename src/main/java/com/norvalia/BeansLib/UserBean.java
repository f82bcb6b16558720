/*
 * Holds a user's id, name, type and token as public strings.
 */
package com.norvalia.BeansLib;

public final class UserBean {
    public String userId;
    public String userName;
    public String userType;
    public String token;
}
