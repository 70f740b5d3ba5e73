package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RefreshLiveToteHandler implements Emitter.Listener {
    public static final RefreshLiveToteHandler INSTANCE = new RefreshLiveToteHandler();

    @Override
    public final void call(Object... objArr) {
        // The live-tote string goes to the race board page, which flashes the changed odds.
        SocketManager.INSTANCE.getExtraLiveData().postValue(objArr[0]);
        Timber.d(Intrinsics.stringPlus("onEventRefreshLiveTote ", new Gson().toJson(objArr[0])));
    }
}
