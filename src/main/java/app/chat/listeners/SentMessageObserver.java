/*
 * Ends the progress display through the fragment's dismissProgressDelayed on every emission; the
 * emitted value is not inspected.
 */
package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;

public final class SentMessageObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        fragment.dismissProgressDelayed();
    }

    public SentMessageObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
