package com.crashlytics.android;

import android.util.Log;

/** Stand-in for Crashlytics (not served): logs the exception instead of reporting it. */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
