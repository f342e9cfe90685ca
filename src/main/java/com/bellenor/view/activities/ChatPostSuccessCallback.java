package com.bellenor.view.activities;

import com.bellenor.sdk.domain.model.chat.ChatMessageContent;
import com.bellenor.sdk.domain.model.chat.ChatPost;
import com.bellenor.sdk.domain.model.chat.ChatBellenor;
import com.bellenor.utils.CatchingHandle;

import kotlin.Unit;

public final class ChatPostSuccessCallback implements CatchingHandle.SuccessCallback {

    public final int mode;
    public final ChatMessagingActivity activity;
    public final ChatMessageContent content;

    public ChatPostSuccessCallback(ChatMessagingActivity activity, ChatMessageContent content, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void invoke(Object p1) {
        // Mode 0 needs content to be a ChatPost and opens the post. Any other mode needs a
        // ChatBellenor. p1 is always cast to Unit.
        switch (mode) {
            case 0:
                ChatMessagingActivity$onMessagePostClick$1.openPostPage(activity, (ChatPost) content, (Unit) p1);
                return;
            default:
                ChatMessagingActivity$onMessageBellenorClick$1.openBellenorPage(activity, (ChatBellenor) content, (Unit) p1);
                return;
        }
    }
}
