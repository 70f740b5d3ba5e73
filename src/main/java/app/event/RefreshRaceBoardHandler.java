/*
 * Socket listener that reads a race board command string and posts to several SocketManager
 * LiveData channels. The second pipe-separated field chooses the action: toast, header check or
 * board refresh. Parse errors are swallowed, and the log line always runs.
 */
package app.event;

import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class RefreshRaceBoardHandler implements Emitter.Listener {
    public static final RefreshRaceBoardHandler INSTANCE = new RefreshRaceBoardHandler();

    @Override
    public final void call(Object... args) {
        try {
            String raw = args[0].toString();
            // The toast text is whatever follows the first "@". For example, "refesh|first@Hi"
            // splits into ["refesh|first","Hi"] and gives "Hi". Without an "@", the text is empty.
            List atParts = StringsKt.split(raw, new String[]{"@"}, false, 0);
            String toastText = atParts.size() >= 2 ? (String) atParts.get(1) : "";
            String message = args[0].toString();
            List pipeParts = StringsKt.split(message, new String[]{"|"}, false, 0);
            // Only the second field is examined, by prefix. In the example above it is "first@Hi",
            // so the toast branch is taken.
            if (!pipeParts.isEmpty() && pipeParts.size() >= 2) {
                if (StringsKt.startsWith((String) pipeParts.get(1), "first", false)) {
                    // The exact string "refesh|first" posts an empty toast. Any other "first"
                    // message posts the text after "@".
                    if (Objects.equals(args[0].toString(), "refesh|first")) {
                        SocketManager.INSTANCE.getToastMessage().postValue("");
                    } else {
                        SocketManager.INSTANCE.getToastMessage().postValue(toastText);
                    }
                }
                // A second field starting with "checkHeader" posts an empty string to the header
                // check channel.
                if (StringsKt.startsWith((String) pipeParts.get(1), "checkHeader", false)) {
                    SocketManager.INSTANCE.getCheckHeaderLiveData().postValue("");
                }
                // A second field starting with "raceno" posts an empty string to request a race
                // board refresh.
                if (StringsKt.startsWith((String) pipeParts.get(1), "raceno", false)) {
                    SocketManager.INSTANCE.getRaceBoardRefreshLiveData().postValue("");
                }
            }
            // A bare close message also refreshes the race board.
            if (Objects.equals(message, "close")) {
                SocketManager.INSTANCE.getRaceBoardRefreshLiveData().postValue("");
            }
        } catch (Exception unused) {
        }
        Timber.d("onEventRefreshRaceBoardResult " + new Gson().toJson(args[0]));
    }
}
