// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its analytics recorder; events are kept in memory, none is sent.
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsUtil {
    private static final List<Map<String, String>> EVENTS = new ArrayList<>();

    private AnalyticsUtil() {
    }

    public static synchronized void addEvent(UserEvents event, Map<String, String> params) {
        Map<String, String> copy = params == null ? new HashMap<>() : new HashMap<>(params);
        copy.put("event", event.name());
        EVENTS.add(copy);
    }

    public static synchronized List<Map<String, String>> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
