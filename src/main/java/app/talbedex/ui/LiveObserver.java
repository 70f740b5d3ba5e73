/*
 * Stores each new live model as both the fragment's selectedLive and its liveModel. It then copies
 * the model's race id onto the first entry of every non-empty LIST_LIVE row. No adapter
 * notification is sent, so rows already on screen show the new id only after they are rebound.
 */
package app.talbedex.ui;

import com.torderix.hk_android.ui.home.horse_master.TalbeDexFragment;

import app.talbedex.ui.adapter.RaceResultAdapter;
import app.talbedex.ui.adapter.RaceResultAdapter.ItemType;
import app.galvotra.model.DividendsModel;
import app.galvotra.model.LiveModel;
import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class LiveObserver implements Observer {
    public final TalbeDexFragment fragment;

    public LiveObserver(TalbeDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        LiveModel liveModel = (LiveModel) o;
        Timber.d("mLive " + liveModel);
        fragment.selectedLive = liveModel;
        fragment.liveModel = liveModel;

        RaceResultAdapter raceResultAdapter = fragment.getMAdapter();
        for (Object obj : raceResultAdapter.items) {
            DividendsModel dividendsModel = (DividendsModel) obj;
            // Empty lists are skipped so get(0) is never called on them.
            if (dividendsModel.viewType == ItemType.LIST_LIVE && (!dividendsModel.listLive.isEmpty())) {
                dividendsModel.listLive.get(0).setRaceId(liveModel.getRaceId());
            }
        }
    }
}
