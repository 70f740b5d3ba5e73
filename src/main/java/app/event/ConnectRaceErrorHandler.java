package app.event;

import io.socket.emitter.Emitter;
import n.a.a;

public final class ConnectRaceErrorHandler implements Emitter.Listener {
    public static final ConnectRaceErrorHandler INSTANCE = new ConnectRaceErrorHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        // Only logs the error; no connection state or LiveData changes here.
        a.a("onEventConnectErrorRace - ERROR");
    }
}
