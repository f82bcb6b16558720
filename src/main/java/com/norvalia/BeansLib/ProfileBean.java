/*
 * Holds a user's name, mobile number, email and address parts as strings.
 */
package com.norvalia.BeansLib;

public final class ProfileBean {
    public String name;
    public String mobileNumber;
    public String email;
    public String address;
    public String city;
    public String state;
}
