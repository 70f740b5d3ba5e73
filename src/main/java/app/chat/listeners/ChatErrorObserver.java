package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;

public final class ChatErrorObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The error text is ignored, and each emission only calls dismissProgressDelayed.
        fragment.dismissProgressDelayed();
    }

    public ChatErrorObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
