package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ListUpdateHandler implements Emitter.Listener {
    public static final ListUpdateHandler INSTANCE = new ListUpdateHandler();

    @Override
    public final void call(Object... objArr) {
        // Forwards the raw first argument to pushLiveData, then logs every argument.
        SocketManager.pushLiveData.postValue(objArr[0]);
        Timber.d(new Gson().toJson(objArr));
    }
}
