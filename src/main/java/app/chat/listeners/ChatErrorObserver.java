package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.base.ProgressFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ChatErrorObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ProgressFragment this$0 = this.fragment;
        String str = (String) obj;
        int i = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The error text is ignored, and each emission only calls dismissProgressDelayed.
        this$0.dismissProgressDelayed();
    }

    public ChatErrorObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
