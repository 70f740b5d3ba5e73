/*
 * Socket listener whose only effect is a debug log entry. It leaves the shared connection state
 * untouched.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectRaceErrorHandler implements Emitter.Listener {
    public static final ConnectRaceErrorHandler INSTANCE = new ConnectRaceErrorHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventConnectErrorRace - ERROR");
    }
}
