package app.event;

import io.socket.emitter.Emitter;
import n.a.a;

public final class DisconnectRaceHandler implements Emitter.Listener {
    public static final DisconnectRaceHandler INSTANCE = new DisconnectRaceHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        // Only logs the race disconnect; nothing observable is updated.
        a.a("onEventDisconnectRace - DISCONNECT");
    }
}
