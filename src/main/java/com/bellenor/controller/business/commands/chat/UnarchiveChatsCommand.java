/*
 * Asks the chat service to unarchive a set of threads and, after it succeeds, mirrors that in the
 * local database. onExecute posts the thread gids as a JSON array to "chats/unarchive". On success
 * each thread's archived flag is cleared, one ChatThreadsChangedEvent is sent if any row changed,
 * activities are pulled and success is reported; on failure local state is left as it was.
 */
package com.bellenor.controller.business.commands.chat;

import com.google.gson.JsonArray;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadsChangedEvent;
import com.bellenor.model.dao.DaoManager;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnarchiveChatsCommand extends ChatCommand<Void> {

    private final Set<String> mThreadGids;

    public UnarchiveChatsCommand(SessionController controller, Collection<String> threadGids) {
        super(controller);

        // Duplicates are dropped but caller order is kept, so [a, b, a] is sent as [a, b].
        mThreadGids = new LinkedHashSet<>(threadGids);
    }

    private void markChatsUnarchived() {
        // Rows are counted so that a single event covers all threads, and none is sent when
        // nothing changed.
        int changed = 0;
        for (String threadGid : mThreadGids) {
            if (ChatDaos.getThreadDao().markAsArchived(threadGid, false) > 0) {
                changed++;
            }
        }
        if (changed > 0) {
            dispatchEvent(new ChatThreadsChangedEvent());
        }
    }

    @Override
    protected void onExecute(String username, String password) {
        JsonArray jsonArray = new JsonArray();
        for (String threadGid : mThreadGids) {
            jsonArray.add(threadGid);
        }

        HttpRequest.Builder builder = chatPost("UnarchiveChats", "chats/unarchive");
        builder.body(jsonArray);

        sendChatRequest(builder, username, password, new RequestCallback() {

            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                markChatsUnarchived();
                getController().pullActivities(2000);
                notifySuccess();
            }

        });
    }

}
