package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class PushNotificationHandler implements Emitter.Listener {
    public static final PushNotificationHandler INSTANCE = new PushNotificationHandler();

    @Override
    public final void call(Object... args) {
        // Forwards the raw first argument to pushNotificationLiveData, then logs all arguments.
        SocketManager.pushNotificationLiveData.postValue(args[0]);
        Timber.d(new Gson().toJson(args));
    }
}
