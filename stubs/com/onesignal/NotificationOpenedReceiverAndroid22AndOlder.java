// Stand-in for OneSignal's NotificationOpenedReceiverAndroid22AndOlder, the open-intent activity for
// Android 5.1 and older.
package com.onesignal;

import android.app.Activity;

public class NotificationOpenedReceiverAndroid22AndOlder extends Activity {
}
