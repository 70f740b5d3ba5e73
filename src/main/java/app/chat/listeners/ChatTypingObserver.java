package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.base.ProgressFragment;

import g.o.s;

public final class ChatTypingObserver implements s {
    public final ChatFragment fragment;

    @Override
    public final void a(Object obj) {
        ProgressFragment this$0 = this.fragment;
        String str = (String) obj;
        int i = ChatFragment.INITIAL_ZERO;
        j.k.b.j_2.f(this$0, "this$0");
        // The typing string is never read, and any emission only calls dismissProgressDelayed.
        this$0.dismissProgressDelayed();
    }

    public ChatTypingObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
