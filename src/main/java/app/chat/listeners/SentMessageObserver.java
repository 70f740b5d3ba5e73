package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.base.ProgressFragment;

import app.model.MessageResponse;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SentMessageObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ProgressFragment this$0 = this.fragment;
        MessageResponse.MessageModel message = (MessageResponse.MessageModel) obj;
        int i = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The received message is not used here, and any emission only calls
        // dismissProgressDelayed on the fragment.
        this$0.dismissProgressDelayed();
    }

    public SentMessageObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
