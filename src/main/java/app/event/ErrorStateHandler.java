/*
 * Socket listener that ignores its arguments and sets the shared state channel to ERROR through
 * setValue.
 */
package app.event;

import io.socket.emitter.Emitter;

public final class ErrorStateHandler implements Emitter.Listener {
    public static final ErrorStateHandler INSTANCE = new ErrorStateHandler();

    @Override
    public final void call(Object... args) {
        SocketManager.stateChannel.setValue(SocketManager.ConnectionState.ERROR);
    }
}
