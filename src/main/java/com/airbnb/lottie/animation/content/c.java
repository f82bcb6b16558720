package com.airbnb.lottie.animation.content;

import java.util.ArrayList;

/**
 * App code, not part of Lottie: the item list behind a choice spinner of the dynamic bill form.
 */
public final class c {
    public final int kind;
    public final ArrayList a;

    public c(int kind) {
        this.kind = kind;
        this.a = new ArrayList();
    }
}
