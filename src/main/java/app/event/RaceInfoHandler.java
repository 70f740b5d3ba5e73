package app.event;

import java.util.List;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class RaceInfoHandler implements Emitter.Listener {
    public static final RaceInfoHandler INSTANCE = new RaceInfoHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        try {
            // Pipe-separated payload; only messages whose first part is HK are posted.
            List parts = StringsKt.split(objArr[0].toString(), new String[]{"|"}, false, 0);
            if (!parts.isEmpty() && Intrinsics.areEqual(parts.get(0), "HK")) {
                // The pair is (third, second), or (empty, second) with exactly two parts; a lone
                // HK throws into the catch.
                if (parts.size() >= 3) {
                    SocketManager.INSTANCE.getChatPairValues().postValue(new Pair<>((String) parts.get(2), (String) parts.get(1)));
                } else {
                    SocketManager.INSTANCE.getChatPairValues().postValue(new Pair<>("", (String) parts.get(1)));
                }
            }
        } catch (Exception unused) {
        }
        // Logged even when parsing fails, but an event with no arguments throws here.
        Timber.d(Intrinsics.stringPlus("onEventRefreshRaceInfo1234 ", new Gson().toJson(objArr[0])));
    }
}
