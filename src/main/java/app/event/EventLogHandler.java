package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class EventLogHandler implements Emitter.Listener {
    public static final EventLogHandler INSTANCE = new EventLogHandler();

    @Override
    public final void call(Object... objArr) {
        // Posts only the first argument, so an event with no arguments throws here.
        SocketManager.connectionChanged.postValue(objArr[0]);
        Timber.d(new Gson().toJson(objArr));
    }
}
