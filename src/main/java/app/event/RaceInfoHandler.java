/*
 * Socket listener that parses a pipe-separated race info string and posts a Pair to the race info
 * LiveData. Only messages whose first field is "HK" are used. Errors are swallowed, and the log
 * line runs either way.
 */
package app.event;

import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.Pair;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class RaceInfoHandler implements Emitter.Listener {
    public static final RaceInfoHandler INSTANCE = new RaceInfoHandler();

    @Override
    public final void call(Object... args) {
        try {
            // The split keeps empty fields. For example, "HK|5|A" gives ["HK","5","A"] and posts
            // Pair("A","5"); "HK|5" posts Pair("","5").
            List parts = StringsKt.split(args[0].toString(), new String[]{"|"}, false, 0);
            if (!parts.isEmpty() && Objects.equals(parts.get(0), "HK")) {
                if (parts.size() >= 3) {
                    SocketManager.INSTANCE.getRaceInfoLiveData().postValue(new Pair<>((String) parts.get(2), (String) parts.get(1)));
                } else {
                    // A bare "HK" has no second field, so get(1) throws and the catch drops the
                    // message.
                    SocketManager.INSTANCE.getRaceInfoLiveData().postValue(new Pair<>("", (String) parts.get(1)));
                }
            }
        } catch (Exception unused) {
        }
        Timber.d("onEventRefreshRaceInfo1234 " + new Gson().toJson(args[0]));
    }
}
