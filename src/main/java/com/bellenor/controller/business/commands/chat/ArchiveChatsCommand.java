/*
 * Archives a set of chat threads: their gids go as a JSON array to chats/archive, and only after
 * the server succeeds is each thread marked archived locally, with a ChatThreadDeletedEvent for
 * every thread whose row changed. Errors are forwarded and leave local rows untouched.
 */
package com.bellenor.controller.business.commands.chat;

import com.google.gson.JsonArray;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadDeletedEvent;
import com.bellenor.model.dao.DaoManager;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ArchiveChatsCommand extends ChatCommand<Void> {

    private final Set<String> mThreadGids;

    public ArchiveChatsCommand(SessionController controller, Collection<String> threadGids) {
        super(controller);
        // LinkedHashSet removes duplicate gids while keeping the caller's order, so the body and
        // the events follow that order.
        mThreadGids = new LinkedHashSet<>(threadGids);
    }

    @Override
    protected void onExecute(String baseUrl, String authToken) {
        JsonArray body = new JsonArray();
        for (String gid : mThreadGids) {
            body.add(gid);
        }
        HttpRequest.Builder builder = chatPost("ArchiveChats", "chats/archive")
                .body(body);
        sendChatRequest(builder, baseUrl, authToken, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                // Local rows are marked before notifySuccess, so success listeners see the
                // archived state.
                runMarkChatsArchived(ArchiveChatsCommand.this);
                notifySuccess();
            }
        });
    }

    static void runMarkChatsArchived(ArchiveChatsCommand cmd) {
        cmd.markChatsArchived();
    }

    private void markChatsArchived() {
        for (String gid : mThreadGids) {
            // A gid with no local row updates zero rows and gets no event.
            if (ChatDaos.getThreadDao().markAsArchived(gid, true) > 0) {
                dispatchEvent(new ChatThreadDeletedEvent(gid, true));
            }
        }
    }

}
