package app.event;

import java.util.List;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import j.p.f_2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RefreshRaceBoardHandler implements Emitter.Listener {
    public static final RefreshRaceBoardHandler INSTANCE = new RefreshRaceBoardHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        try {
            String raw = objArr[0].toString();
            List atParts = f_2.n(raw, new String[]{"@"}, false, 0, 6);
            // Part 1 of the @ parts becomes the toast text, or empty when there are fewer than two
            // parts.
            String str = atParts.size() >= 2 ? (String) atParts.get(1) : "";
            String message = objArr[0].toString();
            List pipeParts = f_2.n(message, new String[]{"|"}, false, 0, 6);
            // Each keyword test on pipe part 1 is independent, so one message can post to several
            // channels.
            if (!pipeParts.isEmpty() && pipeParts.size() >= 2) {
                if (f_2.o((String) pipeParts.get(1), "first", false, 2)) {
                    // The exact message refesh|first posts an empty toast instead of the @ text.
                    if (Intrinsics.areEqual(objArr[0].toString(), "refesh|first")) {
                        SocketManager.toastMessage.postValue("");
                    } else {
                        SocketManager.toastMessage.postValue(str);
                    }
                }
                if (f_2.o((String) pipeParts.get(1), "checkHeader", false, 2)) {
                    SocketManager.sendHorseTextLiveData.postValue("");
                }
                if (f_2.o((String) pipeParts.get(1), "raceno", false, 2)) {
                    SocketManager.chatMessageLiveData.postValue("");
                }
            }
            // A bare close message also refreshes chat data.
            if (Intrinsics.areEqual(message, "close")) {
                SocketManager.chatMessageLiveData.postValue("");
            }
        } catch (Exception unused) {
        }
        // Logged even when handling above throws and is swallowed.
        Timber.d(Intrinsics.stringPlus("onEventRefreshRaceBoardResult ", new Gson().toJson(objArr[0])));
    }
}
