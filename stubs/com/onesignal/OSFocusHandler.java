// Stand-in for OneSignal's OSFocusHandler (com.onesignal:OneSignal is not served here): the stop flag
// that the app's focus-stop task sets.
package com.onesignal;

public class OSFocusHandler {
    public static boolean stopped;
}
