package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.LiveModel;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Stores the latest LiveModel and copies its race id onto the first entry of every non-empty
 * LIST_LIVE row.
 */
public final class LiveObserver implements Observer {
    public final TalbeDexFragment fragment;

    public LiveObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        TalbeDexFragment fragment = this.fragment;
        LiveModel liveModel = (LiveModel) o;
        int i = TalbeDexFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Intrinsics.checkNotNullExpressionValue(liveModel, "it");

        Timber.d(Intrinsics.stringPlus("mLive ", liveModel));
        // While updateLive runs, fragment.liveModel still holds the previous model, because the
        // field is replaced only afterwards.
        fragment.selectedLive = liveModel;
        Intrinsics.checkNotNullParameter(liveModel, "<set-?>");
        fragment.liveModel = liveModel;

        RaceResultAdapter raceResultAdapter = fragment.mAdapter;
        if (raceResultAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        int index = 0;
        for (Object obj : raceResultAdapter.items) {
            int i2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DividendsModel dividendsModel = (DividendsModel) obj;
            // Rows with an empty listLive are skipped. Only element 0 is changed, and no adapter
            // call is made here.
            if (dividendsModel.viewType == ItemType.LIST_LIVE && (!dividendsModel.listLive.isEmpty())) {
                dividendsModel.listLive.get(0).setRaceId(liveModel.getRaceId());
            }
            index = i2;
        }
    }
}
