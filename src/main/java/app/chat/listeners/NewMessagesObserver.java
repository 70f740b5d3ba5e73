package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.model.MessageResponse;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewMessagesObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChatFragment this$0 = this.fragment;
        List<MessageResponse.MessageModel> list = (List<MessageResponse.MessageModel>) obj;
        int i = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        boolean bool = false;
        for (MessageResponse.MessageModel messageModel : list) {
            // only messages whose id is not shown yet are inserted
            String str = this$0.shownIds.get(String.valueOf(messageModel.getId()));
            if (str == null || str.length() == 0) {
                // Each new message goes to index 0, so for new messages [A, B] the list then
                // starts B, A.
                this$0.adapter.messages.add(0, messageModel);
                this$0.adapter.notifyItemInserted(0);
                this$0.shownIds.put(String.valueOf(messageModel.getId()), String.valueOf(messageModel.getId()));
                bool = true;
            }
        }
        // Scrolls to the top only when at least one message was inserted in this batch.
        if (bool) {
            this$0.getRecyclerView().scrollToPosition(0);
        }
    }

    public NewMessagesObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
