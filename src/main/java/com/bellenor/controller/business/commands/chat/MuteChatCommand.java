/*
 * Mutes or unmutes one chat thread on the server, then mirrors the result in the local thread
 * table. A PUT with an empty JSON body on the thread's mute path turns muting on, and a DELETE on
 * the same path turns it off. Local storage changes only after the server accepts the request.
 */
package com.bellenor.controller.business.commands.chat;

import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.model.dao.DaoManager;

public class MuteChatCommand extends ChatCommand<Void> {

    private final String mThreadGid;
    private final boolean mMuted;

    public MuteChatCommand(SessionController controller, String threadGid, boolean muted) {
        super(controller);
        mThreadGid = threadGid;
        mMuted = muted;
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        final HttpRequest.Builder builder;
        if (mMuted) {
            builder = chatPut("MuteChat", "chats/" + mThreadGid + "/mute");
            builder.body(new JsonObject());
        } else {
            builder = chatDelete("UnmuteChat", "chats/" + mThreadGid + "/mute");
        }
        sendChatRequest(builder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                // On failure the local mute flag is left as it was.
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                // The change event, with type 1, is sent only when markAsMuted reports at least
                // one row changed.
                if (ChatDaos.getThreadDao().markAsMuted(mThreadGid, mMuted) > 0) {
                    dispatchEvent(new ChatThreadChangedEvent(mThreadGid, 1));
                }
                notifySuccess();
            }
        });
    }

}
