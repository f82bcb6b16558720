/*
 * Holds an optional Integer product id as an immutable value; equality, hash and text form all
 * derive from it, and a null id is allowed and equals only another null id.
 */
package com.google.android.datatransport;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ProductData)) return false;
        ProductData other = (ProductData) obj;
        if (this.productId == null) {
            if (other.productId != null) return false;
        } else if (!this.productId.equals(other.productId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 1000003;
        int result = 1;
        // A null id hashes to 1000003, since 1000003 * 1 XOR 0 leaves the prime unchanged.
        result = (prime * result) ^ ((productId == null) ? 0 : productId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + productId + "}";
    }
}
