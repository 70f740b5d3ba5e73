/*
 * Socket listener that ignores its arguments and sets the shared state channel to DISCONNECT
 * through setValue.
 */
package app.event;

import io.socket.emitter.Emitter;

public final class DisconnectStateHandler implements Emitter.Listener {
    public static final DisconnectStateHandler INSTANCE = new DisconnectStateHandler();

    @Override
    public final void call(Object... args) {
        SocketManager.stateChannel.setValue(SocketManager.ConnectionState.DISCONNECT);
    }
}
