package app.talbedex.ui.adapter;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/**
 * Writes the pair into tvCountDown as zero-padded mm:ss. For example, (0, 9) gives "00:09", and
 * values of 100 or more keep all their digits.
 */
public final class TimeTextObserver implements Observer<Pair<Integer, Integer>> {
    public final RaceResultAdapter.ItemViewHolder holder;

    @Override
    public final void onChanged(Pair<Integer, Integer> time) {
        RaceResultAdapter.ItemViewHolder holder = this.holder;
        // A holder that is not a LiveViewHolder, or a null pair element, ends in the catch
        // below.
        try {
            String minutes = time.getFirst().intValue() < 10 ? "0" + time.getFirst()
                    : String.valueOf(time.getFirst().intValue());
            String seconds = time.getSecond().intValue() < 10 ? "0" + time.getSecond()
                    : String.valueOf(time.getSecond().intValue());
            ((RaceResultAdapter.LiveViewHolder) holder).tvCountDown.setText(minutes + ":" + seconds);
        } catch (Exception e) {
            // The countdown text is left unchanged on failure.
        }
    }

    public TimeTextObserver(RaceResultAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }
}
