// Stand-in for OneSignal's NotificationOpenedReceiver, the activity a notification's open intent targets.
package com.onesignal;

import android.app.Activity;

public class NotificationOpenedReceiver extends Activity {
}
