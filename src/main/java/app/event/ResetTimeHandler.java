/*
 * Socket listener that ignores its arguments and posts a zero-minutes, zero-seconds pair to the
 * countdown LiveData, resetting the countdown value.
 */
package app.event;

import io.socket.emitter.Emitter;
import kotlin.Pair;

public final class ResetTimeHandler implements Emitter.Listener {
    public static final ResetTimeHandler INSTANCE = new ResetTimeHandler();

    @Override
    public final void call(Object... args) {
        SocketManager.INSTANCE.getCountdownLiveData().postValue(new Pair(0, 0));
    }
}
