package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import g.o.s;

/**
 * Every emission rebuilds the screen through setupViews, and the Boolean value is never read.
 */
public final class ChatRefreshObserver implements s {
    public final ChatFragment fragment;

    @Override
    public final void a(Object obj) {
        ChatFragment chatFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int INITIAL_ZERO = ChatFragment.INITIAL_ZERO;
        j.k.b.j_2.f(chatFragment, "this$0");
        chatFragment.setupViews();
    }

    public ChatRefreshObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
