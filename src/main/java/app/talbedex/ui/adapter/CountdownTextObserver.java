/*
 * Turns each observed minute and second pair into a zero-padded mm:ss string. It writes that
 * string into the timer text of a quinella row, or writes 00:00 when that row's model has
 * isShowTimer off.
 */
package app.talbedex.ui.adapter;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class CountdownTextObserver implements Observer<Pair<Integer, Integer>> {
    public final RaceResultAdapter adapter;
    public final int position;
    public final RaceResultAdapter.ItemViewHolder holder;

    @Override
    public final void onChanged(Pair<Integer, Integer> time) {
        RaceResultAdapter adapter = this.adapter;
        int position = this.position;
        RaceResultAdapter.ItemViewHolder holder = this.holder;
        try {
            // The index is the one stored when the observer was built, not the holder's current
            // position. An index out of range, a null pair element or a holder that is not a
            // QuinellaViewHolder ends in the catch.
            if (adapter.items.get(position).isShowTimer) {
                // Values below 10 get a leading zero, so the pair (5, 7) shows as 05:07 and (12,
                // 30) stays 12:30.
                String minutes = time.getFirst().intValue() < 10 ? "0" + time.getFirst()
                        : String.valueOf(time.getFirst().intValue());
                String seconds = time.getSecond().intValue() < 10 ? "0" + time.getSecond()
                        : String.valueOf(time.getSecond().intValue());
                ((RaceResultAdapter.QuinellaViewHolder) holder).tvTimer.setText(minutes + ":" + seconds);
            } else {
                ((RaceResultAdapter.QuinellaViewHolder) holder).tvTimer.setText("00:00");
            }
        } catch (Exception e) {
            // The timer text is left unchanged on failure.
        }
    }

    public CountdownTextObserver(RaceResultAdapter adapter, int position, RaceResultAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
