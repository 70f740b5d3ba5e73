package app.chat.listeners;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import app.event.AppSettings;

import app.model.CanChatModel;

import app.model.MessageResponse;

import app.prefs.UserPrefs;

import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class IncomingMessageObserver implements Observer {
    public final ChatFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        CanChatModel canChat;
        ChatFragment this$0 = this.fragment;
        int i = ChatFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // a "canChat" payload updates the stored user's chat permission instead of adding a message
        if (StringsKt.contains(obj.toString(), "canChat", false)) {
            canChat = new Gson().fromJson(obj.toString(), CanChatModel.class);
            AppSettings appSettings = AppSettings.INSTANCE;
            UserPrefs userPrefs = UserPrefs.INSTANCE;
            // Only a payload whose rowid matches the stored user's id changes canChat. Payloads
            // for other rows are ignored.
            if (Intrinsics.areEqual(String.valueOf(userPrefs.getUser().getId()), canChat.getRowid())) {
                this$0.getUserInfoModel().setCanChat(String.valueOf(canChat.getCanChat()));
                userPrefs.setUser(this$0.getUserInfoModel());
                return;
            }
            return;
        }
        // Any other payload is parsed as a message and shown at the top, then the input is cleared
        // and the list scrolls up.
        MessageResponse.MessageModel messageModel = new Gson().fromJson(obj.toString(), MessageResponse.MessageModel.class);
        List<MessageResponse.MessageModel> list = this$0.adapter.messages;
        Intrinsics.checkNotNullExpressionValue(messageModel, "messageModel");
        // The id is neither checked against shownIds nor added to it here.
        list.add(0, messageModel);
        this$0.adapter.notifyItemInserted(0);
        this$0.getEdtMessage().getText().clear();
        this$0.getRecyclerView().scrollToPosition(0);
    }

    public IncomingMessageObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
