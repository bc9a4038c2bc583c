// Stand-in for Crashlytics crash reporting, which is not rebuilt here. It writes what the app
// reports to the device log instead of sending it anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
