package app.chat.listeners;

import android.view.View;

import com.torderix.hk_android.ui.home.chat.ChatFragment;

import e.a.e1;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    /**
     * Sends the current input text with the user's id and name. Nothing here rejects an empty
     * message.
     */
    @Override
    public final void onClick(View view) {
        ChatFragment this$0 = this.fragment;
        int i = ChatFragment.INITIAL_ZERO;
        j.k.b.j_2.f(this$0, "this$0");
        ChatViewModel chatViewModel = this$0.chatViewModel;
        if (chatViewModel != null) {
            String senderId = String.valueOf(this$0.getUserInfoModel().getId());
            String username = this$0.getUserInfoModel().getUsername();
            String message = this$0.getEdtMessage().getText().toString();
            j.k.b.j_2.f(senderId, "senderId");
            j.k.b.j_2.f(username, "username");
            j.k.b.j_2.f(message, "message");
            // cancel a send that is still running before starting a new one
            e1 sendJob = chatViewModel.sendJob;
            if (sendJob != null) {
                d.f.a.g_2.i(sendJob, null, 1, null);
            }
            // The new job replaces sendJob so the next click can cancel it, and the timer starts
            // only after the launch.
            chatViewModel.sendJob = d.f.a.g_2.X(chatViewModel.scope, null, null,
                    new SendMessageCoroutine(message, senderId, username, chatViewModel, null), 3, null);
            this$0.countDownTimer.start();
            return;
        }
        // Without a chatViewModel the click ends in an exception and nothing is sent.
        j.k.b.j_2.m("chatViewModel");
        throw null;
    }

    public SendMessageClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
