/*
 * Socket listener that parses the first argument as a JSON array of longs and turns its third
 * element, in seconds, into a (minutes, seconds) countdown pair. Empty argument lists are ignored.
 */
package app.event;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;
import kotlin.Pair;
import timber.log.Timber;

public final class StarTimeHandler implements Emitter.Listener {
    public static final StarTimeHandler INSTANCE = new StarTimeHandler();

    @Override
    public final void call(Object... args) {
        if (!(args.length == 0)) {
            Long[] times = new Gson().fromJson(args[0].toString(), Long[].class);
            Timber.d("onEventStarTime " + new Gson().toJson(args));
            // Only positive values are posted. For example, 125 gives minutes 2 and seconds 125 -
            // 120 = 5, which posts Pair(2, 5).
            if (times[2].longValue() > 0) {
                int minutes = (int) (times[2].longValue() / 60);
                SocketManager.INSTANCE.getCountdownLiveData().postValue(new Pair(Integer.valueOf(minutes), Integer.valueOf((int) (times[2].longValue() - ((long) (minutes * 60))))));
            }
        }
    }
}
