package app.chat.listeners;

import android.widget.ProgressBar;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.event.ExtensionsKt;

import app.model.MessageResponse;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatListObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChatFragment this$0 = this.fragment;
        List<MessageResponse.MessageModel> list = (List<MessageResponse.MessageModel>) obj;
        int i = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // While loading, the new page is appended after the current messages. Otherwise the
        // whole list is replaced.
        if (this$0.loadingNextPage) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            this$0.adapter.messages.addAll(list);
            MessageAdapter messageAdapter = this$0.adapter;
            // The new page starts where the earlier messages end: with 55 messages after appending
            // 5, start 50 and count 5.
            messageAdapter.notifyItemRangeInserted(messageAdapter.messages.size() - list.size(), list.size());
        } else {
            this$0.adapter.messages.clear();
            Intrinsics.checkNotNullExpressionValue(list, "it");
            this$0.adapter.messages.addAll(list);
            this$0.adapter.notifyDataSetChanged();
        }
        this$0.dismissProgressDelayed();
        this$0.loadingNextPage = false;
        // page advances after every load, and each loaded id goes into shownIds so
        // NewMessagesObserver skips it later.
        this$0.page++;
        for (MessageResponse.MessageModel messageModel : list) {
            this$0.shownIds.put(String.valueOf(messageModel.getId()), String.valueOf(messageModel.getId()));
        }
        ProgressBar progressBar = this$0.progressBar;
        if (progressBar != null) {
            ExtensionsKt.makeGone(progressBar);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressbar");
            throw null;
        }
    }

    public ChatListObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
