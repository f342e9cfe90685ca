/*
 * Removes a participant from a chat thread on the server, then updates local storage. If
 * Self.check matches the removed profile, the whole thread is deleted locally; otherwise only that
 * participant's row is removed. A 400 response gets the same local update and ends in success, but
 * without reading any message from it. When another member is removed successfully, the response
 * may carry a message, which is saved as the thread's last message. In that case the change type
 * becomes 6 instead of 2 and a messages-changed event follows.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatMessage;
import com.bellenor.controller.business.processes.SaveChatMessageProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadDeletedEvent;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;

public class RemoveChatMemberCommand extends ChatCommand<Void> {

    private final String threadGid;
    private final String profileGid;

    public RemoveChatMemberCommand(SessionController controller, String threadGid, String profileGid) {
        super(controller);
        this.threadGid = threadGid;
        this.profileGid = profileGid;
    }

    @Override
    protected void onExecute(String sessionUrl, String sessionAuth) {
        HttpRequest.Builder builder = chatDelete("RemoveChatMember", "chats/" + this.threadGid + "/participants/" + this.profileGid);
        sendChatRequest(builder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                // Only code 400 is absorbed; every other error fails the command with local data
                // untouched.
                if (error.getCode() == 400) {
                    if (Self.check(profileGid)) {
                        // The deleted event, flagged true, is sent only when a thread row was
                        // actually removed.
                        if(ChatDaos.getThreadDao().delete(threadGid) > 0){
                            dispatchEvent(new ChatThreadDeletedEvent(threadGid, true));
                        }
                    } else {
                        ChatDaos.getParticipantDao().delete(threadGid, profileGid);
                        // This change event is sent whether or not a participant row was found.
                        dispatchEvent(new ChatThreadChangedEvent(threadGid, 2));
                    }
                    notifySuccess();
                } else {
                    notifyFailure(error);
                }
            }

            @Override
            public void onSuccess(HttpResponse response) {
                if (Self.check(profileGid)) {
                    if(ChatDaos.getThreadDao().delete(threadGid) > 0){
                        dispatchEvent(new ChatThreadDeletedEvent(threadGid, true));
                    }
                } else {
                    // toEntity can return null when the response holds no message; the change type
                    // then stays 2 and no messages event is sent.
                    ChatMessage message = JsonChatMessage.toEntity(response.json());
                    int changeType = 2;
                    if (message != null) {
                        SaveChatMessageProcess.saveLastMessage(message);
                        changeType = 6;
                    }
                    // The participant row is deleted after the message is saved and before either
                    // event is dispatched.
                    ChatDaos.getParticipantDao().delete(threadGid, profileGid);
                    dispatchEvent(new ChatThreadChangedEvent(threadGid, changeType));
                    if (message != null) {
                        dispatchEvent(new ChatMessagesChangedEvent(threadGid));
                    }
                }
                notifySuccess();
            }
        });
    }

}
