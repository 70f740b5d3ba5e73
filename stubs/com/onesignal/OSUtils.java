// Stand-in for OneSignal's OSUtils: the main-thread check the app's thread helper asks.
package com.onesignal;

import android.os.Looper;

public class OSUtils {
    public static boolean isRunningOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
