/*
 * Socket listener whose only effect is a debug log entry. It changes no shared state or LiveData.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectRaceHandler implements Emitter.Listener {
    public static final ConnectRaceHandler INSTANCE = new ConnectRaceHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventConnectRace - CONNECTED");
    }
}
