package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import g.o.s;

public final class LiveUrlObserver implements s {
    public final TalbeDexFragment fragment;

    @Override
    public final void a(Object obj) {
        TalbeDexFragment this$0 = this.fragment;
        int i = TalbeDexFragment.REQUEST_ID;
        j.k.b.j_2.f(this$0, "this$0");
        // The emitted value is not read. With an empty race id on selectedLive, no header check is
        // made.
        if (this$0.selectedLive.getRaceId().length() > 0) {
            TalbeDexViewModel talbeDexViewModel = this$0.talbeDexViewModel;
            if (talbeDexViewModel != null) {
                talbeDexViewModel.checkHeader(this$0.selectedLive.getRaceId());
                return;
            }
            j.k.b.j_2.m("talbeDexViewModel");
            throw null;
        }
    }

    public LiveUrlObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }
}
