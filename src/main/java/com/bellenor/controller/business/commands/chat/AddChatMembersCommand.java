/*
 * Adds profiles to a chat thread by posting their gids as a JSON array to the thread's
 * participants endpoint. On success it saves any message returned in the response as the thread's
 * last message, upserts a participant row for each profile, then dispatches a thread-changed event
 * and, when a message came back, a messages-changed event before reporting success. Failures are
 * forwarded without any local change.
 */
package com.bellenor.controller.business.commands.chat;

import com.google.gson.JsonArray;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatMessage;
import com.bellenor.controller.business.processes.SaveChatMessageProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.sdk.data.database.model.DbChatParticipant;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AddChatMembersCommand extends ChatCommand<Void> {

    private final String threadGid;
    private final Set<String> profileGids;

    public AddChatMembersCommand(SessionController controller, String threadGid, Collection<String> profileGids) {
        super(controller);
        this.threadGid = threadGid;
        // Copying into a HashSet drops duplicate gids, so each profile is sent and stored once;
        // the caller's order is not kept.
        this.profileGids = new HashSet<>(profileGids);
    }

    @Override
    protected void onExecute(String baseUrl, String authToken) {
        JsonArray profileGidsJson = new JsonArray();
        for (String profileGid : profileGids) {
            profileGidsJson.add(profileGid);
        }
        HttpRequest.Builder builder = chatPost("AddChatMembers", "chats/" + threadGid + "/participants").body(profileGidsJson);
        sendChatRequest(builder, baseUrl, authToken, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                // The response need not hold a message; toEntity returning null selects the branch
                // without a saved message.
                ChatMessage usageMessage = JsonChatMessage.toEntity(response.json());
                int updateScope;
                if (usageMessage != null) {
                    SaveChatMessageProcess.saveLastMessage(usageMessage);
                    // The thread event gets scope 6 when a message was saved and 2 otherwise.
                    updateScope = 6;
                } else {
                    updateScope = 2;
                }
                for (String profileGid : profileGids) {
                    // One participant row per profile in the set, all for the same thread.
                    ChatDaos.getParticipantDao().upsert(new DbChatParticipant(threadGid, profileGid, false));
                }
                // Events are dispatched after the database writes, so listeners reading the thread
                // see the new participants.
                dispatchEvent(new ChatThreadChangedEvent(threadGid, updateScope));
                if (usageMessage != null) {
                    dispatchEvent(new ChatMessagesChangedEvent(threadGid));
                }
                notifySuccess();
            }
        });
    }

}
