package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

/**
 * Any emitted value, including null, triggers setupViews. The value itself is never read.
 */
public final class RefreshObserver implements g.o.s {
    public final TalbeDexFragment fragment;

    public RefreshObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void a(Object o) {

        TalbeDexFragment fragment = this.fragment;
        int i = TalbeDexFragment.REQUEST_CODE;
        j.k.b.j_2.f(fragment, "this$0");
        fragment.setupViews();
    }
}
