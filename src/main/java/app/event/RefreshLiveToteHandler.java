package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RefreshLiveToteHandler implements Emitter.Listener {
    public static final RefreshLiveToteHandler INSTANCE = new RefreshLiveToteHandler();

    @Override
    public final void call(Object... objArr) {
        // Observers get an empty string as a bare refresh signal; the payload is only logged.
        SocketManager.chatMessageLiveData.postValue("");
        Timber.d(Intrinsics.stringPlus("onEventRefreshLiveTote ", new Gson().toJson(objArr[0])));
    }
}
