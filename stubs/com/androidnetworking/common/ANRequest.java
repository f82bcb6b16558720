// Stand-in for Fast Android Networking's ANRequest and its PostRequestBuilder
// (com.amitshekhar.android:android-networking), which no registry here serves. A built request is sent by
// OkHttp (served) on a background thread, more urgent priorities first; its listener is called on the main
// looper with the reply body, or with an ANError: the HTTP status and body ("responseFromServerError") for a
// reply outside 2xx, code 0 and "connectionError" when no reply came.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final String TAG = "ANRequest";
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static ThreadPoolExecutor executor;

    private final String url;
    private final String contentType;
    private final byte[] body;
    private final List<String[]> parameters;
    private final Object tag;
    private final Priority priority;
    private final OkHttpClient client;

    ANRequest(PostRequestBuilder builder) {
        this.url = builder.url;
        this.contentType = builder.contentType;
        this.body = builder.body;
        this.parameters = new ArrayList<>(builder.parameters);
        this.tag = builder.tag;
        this.priority = builder.priority;
        this.client = builder.client;
    }

    private static synchronized ThreadPoolExecutor executor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
                    runnable -> {
                        Thread thread = new Thread(runnable, "ANRequest");
                        thread.setDaemon(true);
                        return thread;
                    });
        }
        return executor;
    }

    /** Sends the request and tells the listener of its reply on the main thread. */
    public void getAsString(StringRequestListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor().execute(new Send(this, listener, mainHandler));
    }

    private RequestBody requestBody() {
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        if (body != null) {
            return RequestBody.create(body, mediaType);
        }
        StringBuilder form = new StringBuilder();
        try {
            for (String[] parameter : parameters) {
                if (parameter[0] == null) {
                    form.append(parameter[1]);
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(parameter[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(parameter[1] == null ? "" : parameter[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (mediaType == null) {
            mediaType = MediaType.parse("application/x-www-form-urlencoded");
        }
        return RequestBody.create(form.toString().getBytes(StandardCharsets.UTF_8), mediaType);
    }

    private void execute(StringRequestListener listener, Handler mainHandler) {
        OkHttpClient httpClient = client != null ? client : AndroidNetworking.client();
        Request request = new Request.Builder().url(AndroidNetworking.target(url)).post(requestBody()).build();
        String reply;
        int code;
        try (Response response = httpClient.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            reply = responseBody == null ? "" : responseBody.string();
            code = response.code();
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "request " + tag + " to " + url + " failed: " + e);
            ANError error = new ANError(e);
            mainHandler.post(() -> listener.onError(error));
            return;
        }
        if (code >= 200 && code < 300) {
            String body = reply;
            mainHandler.post(() -> listener.onResponse(body));
        } else {
            ANError error = new ANError(code, reply);
            mainHandler.post(() -> listener.onError(error));
        }
    }

    /** A queued send; more urgent priorities first, then in the order they were started. */
    private static final class Send implements Runnable, Comparable<Send> {
        final ANRequest request;
        final StringRequestListener listener;
        final Handler mainHandler;
        final long sequence = SEQUENCE.getAndIncrement();

        Send(ANRequest request, StringRequestListener listener, Handler mainHandler) {
            this.request = request;
            this.listener = listener;
            this.mainHandler = mainHandler;
        }

        @Override
        public void run() {
            request.execute(listener, mainHandler);
        }

        @Override
        public int compareTo(Send other) {
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    public static class PostRequestBuilder {
        final String url;
        String contentType;
        byte[] body;
        final List<String[]> parameters = new ArrayList<>();
        Object tag;
        Priority priority = Priority.MEDIUM;
        OkHttpClient client;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addByteBody(byte[] bytes) {
            this.body = bytes;
            return this;
        }

        /** A form field of the body. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            parameters.add(new String[]{key, value});
            return this;
        }

        /** Text sent as it is as the body. */
        public PostRequestBuilder addStringBody(String text) {
            this.body = text.getBytes(StandardCharsets.UTF_8);
            return this;
        }

        /** Text sent as it is as the body. */
        public PostRequestBuilder addBodyParameter(String text) {
            parameters.add(new String[]{null, text});
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
