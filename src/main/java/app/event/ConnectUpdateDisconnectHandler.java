/*
 * Socket listener whose only effect is a debug log entry. It does not set the connection state
 * channel to DISCONNECT.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectUpdateDisconnectHandler implements Emitter.Listener {
    public static final ConnectUpdateDisconnectHandler INSTANCE = new ConnectUpdateDisconnectHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventConnectUpdate - DISCONNECT");
    }
}
