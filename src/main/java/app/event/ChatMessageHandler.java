/*
 * Socket listener that posts the first event argument to the shared incoming chat channel, then
 * logs all arguments as JSON.
 */
package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ChatMessageHandler implements Emitter.Listener {
    public static final ChatMessageHandler INSTANCE = new ChatMessageHandler();

    @Override
    public final void call(Object... args) {
        SocketManager.incomingChatMessage.postValue(args[0]);
        Timber.d(new Gson().toJson(args));
    }
}
