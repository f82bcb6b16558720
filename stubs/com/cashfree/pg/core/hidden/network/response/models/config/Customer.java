// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the customer of an order.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class Customer {
    private final String name;
    private final String email;
    private final String phone;

    public Customer(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
