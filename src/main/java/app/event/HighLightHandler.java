package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class HighLightHandler implements Emitter.Listener {
    public static final HighLightHandler INSTANCE = new HighLightHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        Timber.d(Intrinsics.stringPlus("onEventUpdateHighLight - ChatService", new Gson().toJson(objArr)));
        // The same first argument feeds both start and stop time observers; an event without
        // arguments throws after logging.
        SocketManager.INSTANCE.getStartTimeLiveData().postValue(objArr[0]);
        SocketManager.INSTANCE.getStopTimeLiveData().postValue(objArr[0]);
    }
}
