// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the polling of an order's payment state; with no gateway here every poll answers pending (unpaid) unless a test marks the order paid.
package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.CFSession;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PaymentVerificationDAO {
    private static final Set<String> PAID_FOR_TEST = ConcurrentHashMap.newKeySet();
    private final Executor executor;
    private final Object networkChecks;

    public interface PollingListener {
        void onComplete();

        void onFail();

        void onPending();
    }

    public PaymentVerificationDAO(Executor executor, Object networkChecks) {
        this.executor = executor;
        this.networkChecks = networkChecks;
    }

    /** For tests only: the next polls of this order report it paid. */
    public static void markPaidForTest(String orderId) {
        PAID_FOR_TEST.add(orderId);
    }

    /** Polls every intervalSeconds until the order is found paid or the timer is cancelled. */
    public CountDownTimer startRecon(CFSession session, int intervalSeconds, PollingListener listener) {
        long interval = TimeUnit.SECONDS.toMillis(intervalSeconds);
        return new CountDownTimer(TimeUnit.MINUTES.toMillis(5), interval) {
            private boolean done;

            @Override
            public void onTick(long millisUntilFinished) {
                poll();
            }

            @Override
            public void onFinish() {
                poll();
            }

            private void poll() {
                if (done) {
                    return;
                }
                executor.execute(() -> {
                    if (session != null && PAID_FOR_TEST.contains(session.getOrderId())) {
                        done = true;
                        listener.onComplete();
                    } else {
                        listener.onPending();
                    }
                });
            }
        };
    }
}
