/*
 * Socket listener that logs all arguments as JSON, then posts the same first argument to both the
 * start-time and stop-time LiveData, so observers of either receive it.
 */
package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class HighLightHandler implements Emitter.Listener {
    public static final HighLightHandler INSTANCE = new HighLightHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventUpdateHighLight - ChatService" + new Gson().toJson(args));
        SocketManager.INSTANCE.getStartTimeLiveData().postValue(args[0]);
        SocketManager.INSTANCE.getStopTimeLiveData().postValue(args[0]);
    }
}
