/*
 * Socket listener that reacts to a login broadcast by logging the local user out when the
 * broadcast names that user but not this device. It compares the payload's userId with the stored
 * user id, and its uuid with this device's android_id. On a match for the user with an empty or
 * different uuid, it clears the stored session and opens LoginActivity with a "NOTI" flag set to
 * true. Any failure inside the check is swallowed and leaves the session as it was.
 */
package app.event;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.gson.Gson;
import com.torderix.hk_android.MyApplication;
import com.torderix.hk_android.ui.login.LoginActivity;
import app.model.LoginSocketModel;
import app.prefs.UserPrefs;
import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LoginHandler implements Emitter.Listener {
    public static final LoginHandler INSTANCE = new LoginHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        // Logged before the try block, so a call with no arguments fails here rather than being
        // swallowed.
        Timber.d(Intrinsics.stringPlus("onEventLogin ", objArr[0]));
        try {
            UserPrefs userPrefs = UserPrefs.INSTANCE;
            // Stored user id as a string, so it can be compared with the string userId in the
            // payload; a missing user throws and is caught below.
            String valueOf = String.valueOf(userPrefs.getUser().getId());
            // This device's android_id, compared later with the uuid in the payload. The null
            // check that follows throws if it is absent, and that is also caught.
            String string = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n            MyApplication.context.contentResolver,\n            \"android_id\"\n        )");
            LoginSocketModel loginSocketModel = (LoginSocketModel) new Gson().fromJson(objArr[0].toString(), LoginSocketModel.class);
            String uuid = loginSocketModel.getUuid();
            // Net effect of both branches: log out only when userId equals the local id and uuid
            // is empty or differs from this device. For example, with local id "7", a payload
            // (userId "7", uuid "x") logs out unless android_id is "x". A payload with userId "8"
            // never logs out.
            if (!(uuid == null || uuid.length() == 0) || !Intrinsics.areEqual(valueOf, loginSocketModel.getUserId())) {
                boolean b = Intrinsics.areEqual(loginSocketModel.getUuid(), string);
                // same user logged in on another device
                if (!b && Intrinsics.areEqual(loginSocketModel.getUserId(), valueOf)) {
                    userPrefs.clearSession();
                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                    intent.setFlags(335544320);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("NOTI", true);
                    intent.putExtras(bundle);
                    MyApplication.getContext().startActivity(intent);
                }
            } else {
                // Reached only when uuid is empty and userId matches the local id, so a broadcast
                // without a device id also ends the session.
                userPrefs.clearSession();
                Intent intent2 = new Intent(MyApplication.getContext(), LoginActivity.class);
                intent2.setFlags(335544320);
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("NOTI", true);
                intent2.putExtras(bundle2);
                MyApplication.getContext().startActivity(intent2);
            }
        } catch (Exception unused) {
        }
    }
}
