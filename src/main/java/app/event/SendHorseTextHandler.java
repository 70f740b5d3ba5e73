package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class SendHorseTextHandler implements Emitter.Listener {
    public static final SendHorseTextHandler INSTANCE = new SendHorseTextHandler();

    @Override
    public final void call(Object... args) {
        // Forwards the raw first argument to popupLiveData, then logs every argument.
        SocketManager.popupLiveData.postValue(args[0]);
        Timber.d(new Gson().toJson(args));
    }
}
