package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every emission rebuilds the screen through setupViews, and the Boolean value is never read.
 */
public final class ChatRefreshObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChatFragment chatFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int INITIAL_ZERO = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        chatFragment.setupViews();
    }

    public ChatRefreshObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
