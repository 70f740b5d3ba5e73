package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;

public final class LoginErrorObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The error text is not read, and every emission just calls dismissProgressDelayed.
        fragment.dismissProgressDelayed();
    }

    public LoginErrorObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
