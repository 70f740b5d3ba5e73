package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.event.ExtensionsKt;

import app.model.MessageResponse;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ChatListObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List<MessageResponse.MessageModel> list = (List<MessageResponse.MessageModel>) obj;
        // While loading, the new page is appended after the current messages. Otherwise the
        // whole list is replaced.
        if (fragment.loadingNextPage) {
            fragment.adapter.messages.addAll(list);
            MessageAdapter messageAdapter = fragment.adapter;
            // The new page starts where the earlier messages end: with 55 messages after appending
            // 5, start 50 and count 5.
            messageAdapter.notifyItemRangeInserted(messageAdapter.messages.size() - list.size(), list.size());
        } else {
            fragment.adapter.messages.clear();
            fragment.adapter.messages.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.dismissProgressDelayed();
        fragment.loadingNextPage = false;
        // page advances after every load, and each loaded id goes into shownIds so
        // NewMessagesObserver skips it later.
        fragment.page++;
        for (MessageResponse.MessageModel messageModel : list) {
            fragment.shownIds.put(String.valueOf(messageModel.getId()), String.valueOf(messageModel.getId()));
        }
        ExtensionsKt.makeGone(fragment.getProgressBar());
    }

    public ChatListObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
