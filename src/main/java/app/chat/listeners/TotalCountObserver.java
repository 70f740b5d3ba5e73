package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class TotalCountObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChatFragment this$0 = this.fragment;
        Integer num = (Integer) obj;
        int i = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // The count is stored as totalCount, and num.intValue() needs a non-null value.
        this$0.totalCount = num.intValue();
        this$0.dismissProgressDelayed();
    }

    public TotalCountObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
