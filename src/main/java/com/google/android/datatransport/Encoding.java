/*
 * Wraps a required encoding name as an immutable value whose equality, hash and text form all
 * derive from that one string, so instances with equal names are interchangeable, for example as
 * map keys.
 */
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Encoding)) {
            return false;
        }

        Encoding otherEncoding = (Encoding) other;
        return this.name.equals(otherEncoding.name);
    }

    @Override
    public int hashCode() {
        final int prime = 1000003;
        int result = 1;
        // Because result starts at 1, the hash is 1000003 XOR the name's hash.
        result = (prime * result) ^ this.name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + "\"" + "}";
    }
}
