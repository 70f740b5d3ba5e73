package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ChatMessageHandler implements Emitter.Listener {
    public static final ChatMessageHandler INSTANCE = new ChatMessageHandler();

    @Override
    public final void call(Object... objArr) {
        // Forwards the raw first argument to loginLiveData, then logs all arguments.
        SocketManager.loginLiveData.postValue(objArr[0]);
        Timber.d(new Gson().toJson(objArr));
    }
}
