package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class RefreshLiveToteHandler implements Emitter.Listener {
    public static final RefreshLiveToteHandler INSTANCE = new RefreshLiveToteHandler();

    @Override
    public final void call(Object... args) {
        // The live-tote string goes to the race board page, which flashes the changed odds.
        SocketManager.INSTANCE.getLiveToteLiveData().postValue(args[0]);
        Timber.d("onEventRefreshLiveTote " + new Gson().toJson(args[0]));
    }
}
