/*
 * Rebuilds the chat screen on each emission by calling the fragment's setupViews; the emitted
 * value itself is never read.
 */
package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;

public final class ChatRefreshObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        fragment.setupViews();
    }

    public ChatRefreshObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
