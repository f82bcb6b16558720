// Stand-in for Fast Android Networking's AndroidNetworking (com.amitshekhar.android:android-networking), which
// no registry here serves: the entry point that starts a request. The requests go out through OkHttp (served).
// When the system property backend.url is set (the local stand-in of the app's backend, stubs/backend), a
// request to one of the code's ".example" hosts is sent there instead, with its path and query kept.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    /** Makes the shared client ahead of the first request. */
    public static void initialize(Context context) {
        client();
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    /** The client that requests use unless their builder is given another. */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Where a request for the given URL goes: the URL itself, or the local backend for a ".example" host. */
    public static String target(String url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int pathStart = url.indexOf('/', hostStart);
        int queryStart = url.indexOf('?', hostStart);
        int hostEnd = pathStart < 0 ? (queryStart < 0 ? url.length() : queryStart) : pathStart;
        if (queryStart >= 0 && queryStart < hostEnd) {
            hostEnd = queryStart;
        }
        String host = url.substring(hostStart, hostEnd);
        int port = host.indexOf(':');
        if (port >= 0) {
            host = host.substring(0, port);
        }
        if (!host.endsWith(".example")) {
            return url;
        }
        String rest = url.substring(hostEnd);
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return (backend.endsWith("/") ? backend : backend + "/") + rest;
    }
}
