package app.event;

import java.util.List;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class RefreshRaceBoardHandler implements Emitter.Listener {
    public static final RefreshRaceBoardHandler INSTANCE = new RefreshRaceBoardHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        try {
            String raw = objArr[0].toString();
            List atParts = StringsKt.split(raw, new String[]{"@"}, false, 0);
            // Part 1 of the @ parts becomes the toast text, or empty when there are fewer than two
            // parts.
            String str = atParts.size() >= 2 ? (String) atParts.get(1) : "";
            String message = objArr[0].toString();
            List pipeParts = StringsKt.split(message, new String[]{"|"}, false, 0);
            // Each keyword test on pipe part 1 is independent, so one message can post to several
            // channels.
            if (!pipeParts.isEmpty() && pipeParts.size() >= 2) {
                if (StringsKt.startsWith((String) pipeParts.get(1), "first", false)) {
                    // The exact message refesh|first posts an empty toast instead of the @ text.
                    if (Intrinsics.areEqual(objArr[0].toString(), "refesh|first")) {
                        SocketManager.INSTANCE.getToastMessage().postValue("");
                    } else {
                        SocketManager.INSTANCE.getToastMessage().postValue(str);
                    }
                }
                if (StringsKt.startsWith((String) pipeParts.get(1), "checkHeader", false)) {
                    SocketManager.INSTANCE.getSendHorseTextLiveData().postValue("");
                }
                if (StringsKt.startsWith((String) pipeParts.get(1), "raceno", false)) {
                    SocketManager.INSTANCE.getChatMessageLiveData().postValue("");
                }
            }
            // A bare close message also refreshes chat data.
            if (Intrinsics.areEqual(message, "close")) {
                SocketManager.INSTANCE.getChatMessageLiveData().postValue("");
            }
        } catch (Exception unused) {
        }
        // Logged even when handling above throws and is swallowed.
        Timber.d(Intrinsics.stringPlus("onEventRefreshRaceBoardResult ", new Gson().toJson(objArr[0])));
    }
}
