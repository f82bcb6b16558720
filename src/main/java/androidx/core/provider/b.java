package androidx.core.provider;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;

/**
 * App code, not part of androidx.core: the order of the banks offered for net banking (kind 1),
 * by their shown name.
 */
public final class b implements Comparator {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((PaymentOption) first).getDisplay().compareToIgnoreCase(((PaymentOption) second).getDisplay());
    }
}
