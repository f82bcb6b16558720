package com.norvalia.BeansLib;

public final class ContactBean {
    public String mobileNumber;
    public String name;
    public String email;
    public String address;
    public String city;
}
