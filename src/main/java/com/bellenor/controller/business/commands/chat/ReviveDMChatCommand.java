/*
 * Posts an ADD request for the given chat id. On success it clears the former-participant mark for
 * that thread locally and dispatches a change event only when rows were affected.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.utils.JsonUtils;

import java.util.List;

public class ReviveDMChatCommand extends ChatCommand<Void> {

    private final String mThreadGid;

    public ReviveDMChatCommand(SessionController controller, String threadGid) {
        super(controller);
        mThreadGid = threadGid;
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        HttpRequest.Builder requestBuilder = this.chatPost("ReviveDMChat", "messages")
                .body(JsonUtils.toJsonObject(new String[]{"type", "ADD", "chatId", mThreadGid}));
        this.sendChatRequest(requestBuilder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse resp) {
                // counter is the number of participant rows changed. When it is 0, for example
                // because the mark was already clear, no event is sent but success is still
                // reported.
                int counter = ChatDaos.getParticipantDao().markAsNotFormer(mThreadGid);

                if (counter > 0) {
                    dispatchEvent(new ChatThreadChangedEvent(mThreadGid, 2));
                }

                notifySuccess();
            }

            @Override
            public void onFailure(BellenorError error) {
                // The error is passed on unchanged, and no local data is touched.
                notifyFailure(error);
            }
        });
    }
}
