/*
 * Handles one pushed chat payload as text. A payload containing canChat (a case-sensitive match)
 * changes the stored user's chat permission. Any other payload is parsed as a message and put at
 * the top of the chat list, after which the input field is emptied and the list scrolls to
 * position 0.
 */
package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.model.CanChatModel;

import app.model.MessageResponse;

import app.prefs.UserPrefs;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

public final class IncomingMessageObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        CanChatModel canChat;
        // a "canChat" payload updates the stored user's chat permission instead of adding a message
        if (StringsKt.contains(obj.toString(), "canChat", false)) {
            canChat = new Gson().fromJson(obj.toString(), CanChatModel.class);
            UserPrefs userPrefs = UserPrefs.INSTANCE;
            // Only a permission for the logged-in user's row id is applied, and the ids are
            // compared as strings, so 42 matches "42".
            if (Objects.equals(String.valueOf(userPrefs.getUser().getId()), canChat.getRowid())) {
                fragment.getUserInfoModel().setCanChat(String.valueOf(canChat.getCanChat()));
                userPrefs.setUser(fragment.getUserInfoModel());
            }
            // This return keeps the permission payload from also being parsed as a message.
            return;
        }
        MessageResponse.MessageModel messageModel = new Gson().fromJson(obj.toString(), MessageResponse.MessageModel.class);
        List<MessageResponse.MessageModel> list = fragment.adapter.messages;
        Intrinsics.checkNotNullExpressionValue(messageModel, "messageModel");
        // The id is neither checked against shownIds nor added to it here.
        list.add(0, messageModel);
        // Position 0 matches the add(0, …) above, so only the single new row is animated.
        fragment.adapter.notifyItemInserted(0);
        fragment.getEdtMessage().getText().clear();
        fragment.getRecyclerView().scrollToPosition(0);
    }

    public IncomingMessageObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
