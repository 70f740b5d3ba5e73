package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class StarTimeHandler implements Emitter.Listener {
    public static final StarTimeHandler INSTANCE = new StarTimeHandler();

    @Override
    public final void call(Object... objArr) {
        SocketManager socketManager = SocketManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(objArr, "it");
        // An event with no arguments posts nothing.
        if (!(objArr.length == 0)) {
            Long[] lArr = (Long[]) new Gson().fromJson(objArr[0].toString(), Long[].class);
            Timber.d(Intrinsics.stringPlus("onEventStarTime ", new Gson().toJson(objArr)));
            // Index 2 is the value used, so the array needs at least three entries; zero or
            // negative posts nothing.
            if (lArr[2].longValue() > 0) {
                // Splits into minutes and leftover seconds: 125 posts the pair (2, 5).
                int minutes = (int) (lArr[2].longValue() / 60);
                SocketManager.INSTANCE.getPairValues().postValue(new Pair(Integer.valueOf(minutes), Integer.valueOf((int) (lArr[2].longValue() - ((long) (minutes * 60))))));
            }
        }
    }
}
