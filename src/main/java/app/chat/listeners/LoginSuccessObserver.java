package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;

public final class LoginSuccessObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The success text is never read, and any emission only calls dismissProgressDelayed.
        fragment.dismissProgressDelayed();
    }

    public LoginSuccessObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
