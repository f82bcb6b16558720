// Stand-in for Fast Android Networking's Priority (com.amitshekhar.android:android-networking), which no
// registry here serves: the order in which queued requests are sent, most urgent last.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM,
    HIGH
}
