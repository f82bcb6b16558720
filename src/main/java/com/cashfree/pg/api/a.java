package com.cashfree.pg.api;

/**
 * Code of the Cashfree SDK's own that the obfuscator merged into one class: a store of the SDK's
 * local data. b_3 holds its database helper (the analytics events, the cached images) and c_3 the
 * executor its writes run on.
 */
public final class a {

    /** The database helper of the store. */
    public Object b_3;
    /** The ExecutorService the store's writes run on. */
    public Object c_3;

    public a(Object database, Object executor) {
        this.b_3 = database;
        this.c_3 = executor;
    }
}
