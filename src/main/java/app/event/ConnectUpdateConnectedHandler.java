/*
 * Socket listener whose only effect is a debug log entry. It does not update the shared connection
 * state.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectUpdateConnectedHandler implements Emitter.Listener {
    public static final ConnectUpdateConnectedHandler INSTANCE = new ConnectUpdateConnectedHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventConnectUpdate - Connected");
    }
}
