package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import androidx.lifecycle.Observer;

public final class TotalCountObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // The count is stored as totalCount, and num.intValue() needs a non-null value.
        fragment.totalCount = num.intValue();
        fragment.dismissProgressDelayed();
    }

    public TotalCountObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
