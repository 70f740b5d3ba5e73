/*
 * Socket listener that sets the shared state channel to CONNECTED through setValue, not postValue
 * as the data handlers use, then logs the event.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectedHandler implements Emitter.Listener {
    public static final ConnectedHandler INSTANCE = new ConnectedHandler();

    @Override
    public final void call(Object... args) {
        SocketManager.stateChannel.setValue(SocketManager.ConnectionState.CONNECTED);
        Timber.d("onEventConnect - CONNECTED");
    }
}
