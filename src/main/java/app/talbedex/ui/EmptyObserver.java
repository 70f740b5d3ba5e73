package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import g.o.s;

/**
 * Shared instance that casts the race id and does nothing with it.
 */
public final class EmptyObserver implements s {
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    @Override
    public final void a(Object obj) {
        String raceId = (String) obj;
        int i = TalbeDexFragment.REQUEST_ID;
    }
}
