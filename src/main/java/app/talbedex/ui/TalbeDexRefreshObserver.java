package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import g.o.s;

public final class TalbeDexRefreshObserver implements s {
    public final TalbeDexFragment fragment;

    @Override
    public final void a(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        int i = TalbeDexFragment.REQUEST_ID;
        j.k.b.j_2.f(this$0, "this$0");
        // The emitted value is never read, and any emission just calls refreshData.
        this$0.refreshData();
    }

    public TalbeDexRefreshObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
