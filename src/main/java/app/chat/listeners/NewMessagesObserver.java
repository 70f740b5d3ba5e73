/*
 * Merges a polled batch of messages into the chat list. Only messages whose id is not yet in
 * shownIds are put at the top, and each one is recorded there, so it enters the list once by this
 * path. The list scrolls to the top only when something was inserted.
 */
package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.model.MessageResponse;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NewMessagesObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List<MessageResponse.MessageModel> list = (List<MessageResponse.MessageModel>) obj;
        boolean inserted = false;
        for (MessageResponse.MessageModel messageModel : list) {
            // only messages whose id is not shown yet are inserted
            String shownId = fragment.shownIds.get(String.valueOf(messageModel.getId()));
            if (shownId == null || shownId.length() == 0) {
                fragment.adapter.messages.add(0, messageModel);
                // Each row goes to index 0, so a batch [a, b] is shown with b above a.
                fragment.adapter.notifyItemInserted(0);
                fragment.shownIds.put(String.valueOf(messageModel.getId()), String.valueOf(messageModel.getId()));
                inserted = true;
            }
        }
        if (inserted) {
            fragment.getRecyclerView().scrollToPosition(0);
        }
    }

    public NewMessagesObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
