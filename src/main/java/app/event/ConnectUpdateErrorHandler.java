/*
 * Socket listener whose only effect is a debug log entry. It does not set the connection state
 * channel to ERROR.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectUpdateErrorHandler implements Emitter.Listener {
    public static final ConnectUpdateErrorHandler INSTANCE = new ConnectUpdateErrorHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventConnectUpdate - ERROR");
    }
}
