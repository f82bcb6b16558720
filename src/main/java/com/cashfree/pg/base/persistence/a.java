package com.cashfree.pg.base.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App code that the obfuscator merged into a class of the Cashfree SDK's persistence package: a
 * named preference store. Kind 1 is the settings store of a Fabric kit (named after the kit's
 * class), kind 0 the fallback store of the session storage; both keep their values in the private
 * preferences of that name.
 */
public final class a {

    /** The preferences of the store. */
    public final SharedPreferences a;
    public final int kind;

    public a(Context context, String name, int kind) {
        this.kind = kind;
        this.a = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
