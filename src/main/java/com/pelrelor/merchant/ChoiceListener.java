/*
 * Acts as a multi-purpose callback object whose int type, fixed at construction, chooses which
 * screen's date fields a picked date is written to; it also holds small stateless helpers. The
 * date callback writes into static day, month and year fields and date views of TopupList,
 * TransactionReportInput, VoucherEntry or VoucherReportsInput, so the chosen screen must have set
 * its views before a date arrives. The other instance methods do nothing, log an event-ingestion
 * outcome, hand out a no-op logger or compute an exponential retry delay. The static helpers
 * binary-search sorted newline-separated byte entries, filter and length-prefix HTTP protocol
 * names, parse a settings JSON object into settings objects, and wrap okio byte-string and path
 * factories.
 */
package com.pelrelor.merchant;

import java.io.EOFException;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.ILoggerFactory;

public final class ChoiceListener implements com.norvalia.awesomedialoglibrary.interfaces.DialogClickCallback,
        com.norvalia.InterfaceLib.BaseMarker, com.example.commonutils.DateSetCallback,
        io.fabric.sdk.android.e, io.fabric.sdk.android.services.common.m,
        io.fabric.sdk.android.services.concurrency.internal.a, qwsnv.g, ILoggerFactory
{
    // Selects which callback behaviour this instance performs.
    public final int type;

    public ChoiceListener(int type)
    {
        this.type = type;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        switch (type) {
            case 3:
                // The static field is read and overwritten by TopupList itself, so the last picked
                // date wins for every open TopupList.
                TopupList.fromDay = day;
                TopupList.fromMonth = month + 1;
                TopupList.fromYear = year;
                TopupList.fromDateView.setText(TopupList.fromDay + "/" + TopupList.fromMonth + "/" + TopupList.fromYear + " ");
                return;
            case 5:
                TransactionReportInput.currentDay = day;
                TransactionReportInput.currentMonth = month + 1;
                TransactionReportInput.currentYear = year;
                TransactionReportInput.startDateView.setText(TransactionReportInput.currentDay + "/" + TransactionReportInput.currentMonth + "/" + TransactionReportInput.currentYear + " ");
                return;
            case 4:
                TopupList.toDay = day;
                TopupList.toMonth = month + 1;
                TopupList.toYear = year;
                TopupList.toDateView.setText(TopupList.toDay + "/" + TopupList.toMonth + "/" + TopupList.toYear + " ");
                return;
            case 6:
                TransactionReportInput.selectedDay = day;
                TransactionReportInput.selectedMonth = month + 1;
                TransactionReportInput.selectedYear = year;
                TransactionReportInput.endDateView.setText(TransactionReportInput.selectedDay + "/" + TransactionReportInput.selectedMonth + "/" + TransactionReportInput.selectedYear + " ");
                return;
            case 8:
                VoucherEntry.selectedDay = day;
                VoucherEntry.selectedMonth = month + 1;
                VoucherEntry.selectedYear = year;
                VoucherEntry.dateView.setText(VoucherEntry.selectedDay + "/" + VoucherEntry.selectedMonth + "/" + VoucherEntry.selectedYear + " ");
                return;
            case 9:
                VoucherReportsInput.fromDay = day;
                VoucherReportsInput.fromMonth = month + 1;
                VoucherReportsInput.fromYear = year;
                VoucherReportsInput.fromDateView.setText(VoucherReportsInput.fromDay + "/" + VoucherReportsInput.fromMonth + "/" + VoucherReportsInput.fromYear + " ");
                return;
            // Reached by any type not listed above, so a wrong type silently changes
            // VoucherReportsInput's to date and needs its toDateView to be set.
            default:
                VoucherReportsInput.toDay = day;
                VoucherReportsInput.toMonth = month + 1;
                VoucherReportsInput.toYear = year;
                VoucherReportsInput.toDateView.setText(VoucherReportsInput.toDay + "/" + VoucherReportsInput.toMonth + "/" + VoucherReportsInput.toYear + " ");
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public final void d() {

    }

    private final void noOp() {

    }

    private final void skip() {

    }

    @Override
    public void a(String s) {

    }

    @Override
    public final void onConfirm() {

    }

    /**
     * Only copies type into a local; no state changes and nothing is returned.
     */
    @Override
    public final void b() {
        int currentType = this.type;
    }

    @Override
    public final void i(int statusCode, String errorMessage) {
        _COROUTINE.CommonUtils.logError("EventDebug","events ingestion failed");
    }

    @Override
    public final void h(String jsonResponse) {
        _COROUTINE.CommonUtils.logDebug("EventDebug","events ingested");
    }

    @Override
    public final org.slf4j.Logger getLogger(String name) {
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }

    @Override
    public final long getDelayMillis(int i) {
        return (long) (Math.pow(8, i) * 1000L);
    }

    @Override
    public final void c(io.fabric.sdk.android.InitializationException inType) {

    }

    // Binary search over the newline-separated entries in labels.
    public static final String findRule(byte[] labels, byte[][] exceptions, int start) {
        int high = labels.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // Steps back from the midpoint to the previous newline, or to -1 at the start, so
            // lineStart is the first byte of the entry containing mid.
            while (mid > -1 && labels[mid] != 10) {
                mid--;
            }
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            // Scans forward for the newline ending the entry; the entry's length excludes that
            // newline.
            while (true) {
                lineEnd = lineStart + offset;
                if (labels[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int byteIndex = 0;
            int matched = 0;
            boolean expectDot = false;
            int labelIndex = start;
            int compare;
            while (true) {
                int c;
                // After one key label is used up a '.' byte is compared before the next label
                // starts.
                if (expectDot) {
                    expectDot = false;
                    c = 46;
                } else {
                    byte labelByte = exceptions[labelIndex][byteIndex];
                    c = labelByte & 0xff;
                }
                byte lineByte = labels[lineStart + matched];
                compare = c - (lineByte & 0xff);
                if (compare != 0) {
                    break;
                }
                matched++;
                byteIndex++;
                // The loop also stops with compare 0 when the entry is used up or the last key
                // label is used up; which side is longer is settled below.
                if (matched == lineLength)
                    break;
                if (exceptions[labelIndex].length != byteIndex) {
                    continue;
                }
                if (labelIndex == exceptions.length - 1) {
                    break;
                }
                expectDot = true;
                labelIndex++;
                // Set to -1 so the byteIndex++ after the dot comparison brings it to 0 for the
                // next label.
                byteIndex = -1;
            }
            // A key byte smaller than the entry's byte means the key sorts before this entry, so
            // the search keeps the lower half.
            if (compare < 0) {
                high = mid;
            } else if (compare > 0) {
                low = lineEnd + 1;
            } else {
                // Counts key bytes not yet compared, adding the remaining labels' lengths without
                // the dots between them. Equal counts return the entry; a longer key (key "b.c"
                // against entry "b") searches after this entry, and a shorter one searches before
                // it.
                int remainingLine = lineLength - matched;
                int remainingLabels = exceptions[labelIndex].length - byteIndex;
                int length = exceptions.length;
                for (int m = labelIndex + 1; m < length; m++)
                    remainingLabels += exceptions[m].length;
                if (remainingLabels >= remainingLine) {
                    if (remainingLabels <= remainingLine) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(labels, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                } else {
                    high = mid;
                }
            }
        }
        return null;
    }

    /**
     * Returns false only for names ending in ".class", in any case; a name shorter than six
     * characters makes the region check fail and is kept.
     */
    public static final boolean isKeptEntry(okio.Path isTermination) {
        String name = isTermination.name();
        return !name.regionMatches(true, name.length() - 6, ".class", 0, 6);
    }

    public static final okhttp3.Response stripBody(okhttp3.Response code) {

        // Null input is returned as null, and a value whose body is already null is returned
        // unchanged. Otherwise a rebuilt copy with the body cleared is returned.
        if ((code == null ? null : code.body()) != null) {
            okhttp3.Response.Builder n = code.newBuilder();
            n.body(null);
            code = n.build();
        }
        return code;
    }

    public static ArrayList filterProtocols(List code)
    {
        Iterable iterable = (Iterable) code;
        ArrayList filtered = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if ((okhttp3.Protocol) (Object) next != okhttp3.Protocol.HTTP_1_0) {
                filtered.add(next);
            }
        }
        ArrayList names = new ArrayList(filtered.size());
        int size = filtered.size();
        for (int i = 0; i < size; i++) {
            names.add(((okhttp3.Protocol) filtered.get(i)).toString());
        }
        return names;
    }

    /**
     * Reads a settings object whose app, session, prompt, features, analytics and beta members are
     * required, since getJSONObject throws JSONException when one is missing; most other keys fall
     * back to the defaults shown. Only some values reach the five part objects passed to the
     * result with the expiry time.
     */
    public static io.fabric.sdk.android.services.settings.k parseSettings(ChoiceListener t, JSONObject jsonObject) throws JSONException {

        jsonObject.optInt("settings_version", 0);
        int cacheDuration = jsonObject.optInt("cache_duration", 3600);
        JSONObject app = jsonObject.getJSONObject("app");
        app.getString("identifier");
        String status = app.getString("status");
        String url = app.getString("url");
        String reportsUrl = app.getString("reports_url");
        String ndkReportsUrl = app.getString("ndk_reports_url");
        boolean updateRequired = app.optBoolean("update_required", false);
        // Icon values are read only when an icon object with a hash exists.
        if (app.has("icon") && app.getJSONObject("icon").has("hash")) {
            JSONObject icon = app.getJSONObject("icon");
            icon.getString("hash");
            icon.getInt("width");
            icon.getInt("height");
        }
        io.fabric.sdk.android.services.settings.c appData = new io.fabric.sdk.android.services.settings.c(
                status, url, reportsUrl, ndkReportsUrl, updateRequired);
        JSONObject session = jsonObject.getJSONObject("session");
        session.optInt("log_buffer_size", 64000);
        session.optInt("max_chained_exception_depth", 8);
        int maxCustomExceptionEvents = session.optInt("max_custom_exception_events", 64);
        session.optInt("max_custom_key_value_pairs", 64);
        session.optInt("identifier_mask", 255);
        session.optBoolean("send_session_without_crash", false);
        int maxCompleteSessionsCount = session.optInt("max_complete_sessions_count", 4);
        io.fabric.sdk.android.services.settings.h sessionData = new io.fabric.sdk.android.services.settings.h(
                maxCustomExceptionEvents, maxCompleteSessionsCount);
        JSONObject prompt = jsonObject.getJSONObject("prompt");
        String promptTitle = prompt.optString("title", "Send Crash Report?");
        String promptBody = prompt.optString("message",
                "Looks like we crashed! Please help us fix the problem by sending a crash report.");
        String promptSubmit = prompt.optString("send_button_title", "Send");
        boolean showCancel = prompt.optBoolean("show_cancel_button", true);
        String promptCancel = prompt.optString("cancel_button_title", "Don't Send");
        boolean showReportAlways = prompt.optBoolean("show_always_send_button", true);
        String promptReportAlways = prompt.optString("always_send_button_title", "Always Send");
        io.fabric.sdk.android.services.settings.g promptData = new io.fabric.sdk.android.services.settings.g(
                promptTitle, promptBody, promptSubmit, showCancel, promptCancel, showReportAlways, promptReportAlways);
        JSONObject features = jsonObject.getJSONObject("features");
        boolean promptEnabled = features.optBoolean("prompt_enabled", false);
        boolean collectLoggedExceptions = features.optBoolean("collect_logged_exceptions", true);
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnalytics = features.optBoolean("collect_analytics", false);
        boolean firebaseCrashlyticsEnabled = features.optBoolean("firebase_crashlytics_enabled", false);
        io.fabric.sdk.android.services.settings.f featureData = new io.fabric.sdk.android.services.settings.f(
                promptEnabled, collectReports, collectAnalytics, firebaseCrashlyticsEnabled);
        JSONObject analytics = jsonObject.getJSONObject("analytics");
        String analyticsUrl = analytics.optString("url", "https://e.crashlytics.com/spi/v2/events");
        int analyticsFlushIntervalSecs = analytics.optInt("flush_interval_secs", 600);
        int analyticsMaxBytePerFile = analytics.optInt("max_byte_size_per_file", 8000);
        int analyticsMaxFileCountPerSend = analytics.optInt("max_file_count_per_send", 1);
        int analyticsMaxPendingSendFileCount = analytics.optInt("max_pending_send_file_count", 100);
        boolean analyticsForwardToGoogleAnalytics = analytics.optBoolean("forward_to_google_analytics", false);
        boolean analyticsIncludePurchaseEventsInForwardedEvents = analytics.optBoolean("include_purchase_events_in_forwarded_events", false);
        boolean analyticsTrackCustomEvents = analytics.optBoolean("track_custom_events", true);
        boolean analyticsTrackPredefinedEvents = analytics.optBoolean("track_predefined_events", true);
        int analyticsSamplingRate = analytics.optInt("sampling_rate", 1);
        boolean analyticsFlushOnBackground = analytics.optBoolean("flush_on_background", true);
        io.fabric.sdk.android.services.settings.a analyticsData = new io.fabric.sdk.android.services.settings.a(
                analyticsUrl, analyticsFlushIntervalSecs, analyticsMaxBytePerFile, analyticsMaxPendingSendFileCount,
                analyticsForwardToGoogleAnalytics, analyticsIncludePurchaseEventsInForwardedEvents, analyticsTrackCustomEvents,
                analyticsTrackPredefinedEvents, analyticsSamplingRate, analyticsFlushOnBackground);
        JSONObject betaJson = jsonObject.getJSONObject("beta");
        betaJson.optString("update_endpoint", null);
        betaJson.optInt("update_suspend_duration", 3600);
        // Without expires_at the expiry is now plus cache_duration seconds; the default 3600 gives
        // 3,600,000 ms ahead. The 1000L factor makes the product a long, so large durations do not
        // overflow int.
        long expiresAt = jsonObject.has("expires_at") ? jsonObject.getLong("expires_at") : System.currentTimeMillis() + (cacheDuration * 1000L);
        return new io.fabric.sdk.android.services.settings.k(expiresAt, appData, sessionData, promptData, featureData, analyticsData);
    }

    // Decodes standard or URL-safe base64, skipping whitespace; input that is not base64 gives
    // null.
    public static okio.ByteString decodeBase64(String bs) {
        return okio.ByteString.decodeBase64(bs);
    }

    /**
     * okio rejects an odd length or a non-hex character with IllegalArgumentException.
     */
    public static okio.ByteString decodeHex(String hex)
    {
        return okio.ByteString.decodeHex(hex);
    }

    public static okio.ByteString encodeUtf8(String text)
    {
        return okio.ByteString.encodeUtf8(text);
    }

    public static okio.Path toPath(File file)
    {
        // The file's path string is passed on without normalizing.
        return newSourceFromString(file.toString(), false);
    }

    public static okio.Path newSourceFromString(String path, boolean normalize)
    {
        return okio.Path.get(path, normalize);
    }
    /**
     * Produces a length-prefixed list: each protocol name except HTTP/1.0 is written as one length
     * byte and then its UTF-8 bytes, so "http/1.1" and "h2" become 8, "http/1.1", 2, "h2".
     * writeByte keeps only the low eight bits, so a name over 255 characters would write a wrong
     * length.
     */
    public static byte[] encodeStrings(List protocols)
            throws EOFException
    {
        okio.Buffer buffer = new okio.Buffer();
        List filterProtocols = filterProtocols(protocols);
        int size = filterProtocols.size();
        for (int i = 0; i < size; i++) {
            String protocol = (String) filterProtocols.get(i);
            buffer.writeByte(protocol.length());
            buffer.writeUtf8(protocol, 0, protocol.length());
        }
        // Reading the full size drains the buffer into the returned array.
        return buffer.readByteArray(buffer.size());
    }

    public static okio.ByteString fromByteArray(byte[] bs)
    {
        // Covers the whole array from index 0.
        int length = bs.length;
        return okio.ByteString.of(bs, 0, length);
    }

    public static boolean isDalvik()
    {
        // A missing java.vm.name property gives null, which equals treats as false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public static boolean isEndToEnd(String s)
    {
        if (!"Connection".equalsIgnoreCase(s) && !"Keep-Alive".equalsIgnoreCase(s) &&
                !"Proxy-Authenticate".equalsIgnoreCase(s) && !"Proxy-Authorization".equalsIgnoreCase(s) &&
                !"TE".equalsIgnoreCase(s) && !"Trailers".equalsIgnoreCase(s) &&
                !"Transfer-Encoding".equalsIgnoreCase(s) && !"Upgrade".equalsIgnoreCase(s)) {
            return true;
        }
        return false;
    }
}
