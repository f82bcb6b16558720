package androidx.constraintlayout.core;

import com.norvalia.BeansLib.OperatorBean;

import java.util.Comparator;

/**
 * App code, not part of ConstraintLayout: the order of the operator lists (kind 6 the bill
 * services of BasePage, kind 11 the operators of OperatorGrid), by name without regard to case.
 */
public final class f implements Comparator {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((OperatorBean) first).serviceName.compareToIgnoreCase(((OperatorBean) second).serviceName);
    }
}
