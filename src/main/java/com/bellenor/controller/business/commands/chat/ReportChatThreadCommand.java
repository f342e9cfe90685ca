/*
 * Reports a chat thread to the server with a set of reasons, as a POST whose body is a JSON array
 * of the reason names. The command succeeds or fails with the server's answer and changes no local
 * state.
 */
package com.bellenor.controller.business.commands.chat;

import com.google.gson.JsonArray;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.ReportReason;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ReportChatThreadCommand extends ChatCommand<Void> {

    private final String mThreadGid;
    private final Set<ReportReason> mReasons;

    public ReportChatThreadCommand(SessionController controller, String threadGid, Collection<ReportReason> reasons) {
        super(controller);
        mThreadGid = threadGid;
        // Copying into a HashSet drops duplicate reasons, so each is sent once, in set iteration
        // order rather than the caller's order.
        mReasons = new HashSet<>(reasons);
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        JsonArray body = new JsonArray();
        for (ReportReason reason : mReasons) {
            // The enum constant names are sent, so renaming a ReportReason constant changes the
            // request payload.
            body.add(reason.name());
        }
        HttpRequest.Builder builder = chatPost("ReportChatThread", "chats/" + mThreadGid + "/report");
        builder.body(body);
        sendChatRequest(builder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                notifySuccess();
            }
        });
    }
}
