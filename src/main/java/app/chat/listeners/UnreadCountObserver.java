package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import g.o.s;

public final class UnreadCountObserver implements s {
    public final ChatFragment fragment;

    @Override
    public final void a(Object obj) {
        ChatFragment this$0 = this.fragment;
        Integer num = (Integer) obj;
        int i = ChatFragment.INITIAL_ZERO;
        j.k.b.j_2.f(this$0, "this$0");
        j.k.b.j_2.e(num, "it");
        // The count is stored as selectedIndex, and num.intValue() needs a non-null value.
        this$0.selectedIndex = num.intValue();
        this$0.dismissProgressDelayed();
    }

    public UnreadCountObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
