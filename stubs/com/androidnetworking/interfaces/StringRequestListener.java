// Stand-in for Fast Android Networking's StringRequestListener (com.amitshekhar.android:android-networking),
// which no registry here serves: told on the main thread of the reply body or of the failure.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
