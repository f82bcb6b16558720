package androidx.emoji2.text;

import com.norvalia.BasePage;

/**
 * App code, not part of emoji2: tasks posted with a delay that need no object (kind 2, 15 s after
 * a DTH recharge is submitted: a progress dialog still open by then is closed).
 */
public final class m implements Runnable {
    public final int kind;

    public m(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        BasePage.dismissProgress();
    }
}
