/*
 * Socket listener whose only effect is a debug log entry. Its arguments are ignored and no state
 * changes.
 */
package app.event;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class DisconnectRaceHandler implements Emitter.Listener {
    public static final DisconnectRaceHandler INSTANCE = new DisconnectRaceHandler();

    @Override
    public final void call(Object... args) {
        Timber.d("onEventDisconnectRace - DISCONNECT");
    }
}
