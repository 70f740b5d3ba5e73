package app.chat.listeners;

import android.view.View;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import kotlinx.coroutines.Job;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    /**
     * Sends the current input text with the user's id and name; an empty message is not sent.
     */
    @Override
    public final void onClick(View view) {
        ChatViewModel chatViewModel = fragment.getChatViewModel();
        String senderId = String.valueOf(fragment.getUserInfoModel().getId());
        String username = fragment.getUserInfoModel().getUserId();
        String message = fragment.getEdtMessage().getText().toString();
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(message, "message");
        if (message.length() == 0) {
            return;
        }
        // cancel a send that is still running before starting a new one
        Job sendJob = chatViewModel.sendJob;
        if (sendJob != null) {
            sendJob.cancel(null);
        }
        // The new job replaces sendJob so the next click can cancel it, and the timer starts
        // only after the launch.
        chatViewModel.sendJob = AppUtils.launch(chatViewModel.viewModelScope, null, null,
                new SendMessageCoroutine(message, senderId, username, chatViewModel), 3, null);
        fragment.countDownTimer.start();
    }

    public SendMessageClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
