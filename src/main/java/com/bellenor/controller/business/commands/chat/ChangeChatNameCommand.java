/*
 * Renames a chat thread, succeeding at once without a request when the locally stored name already
 * equals the new one. Otherwise it PUTs the name to the thread's name endpoint, and on success
 * saves any returned message as the last message, writes the new name into the local row, and
 * dispatches a thread-changed event, plus a messages-changed event when a message came back,
 * before reporting success. Failures are forwarded without touching local rows.
 */
package com.bellenor.controller.business.commands.chat;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.JsonObject;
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
import com.bellenor.sdk.data.database.model.DbChatThread;
import com.bellenor.utils.JsonUtils;

public class ChangeChatNameCommand extends ChatCommand<Void> {

    private final String threadGid;
    private final String name;

    public ChangeChatNameCommand(SessionController controller, String threadGid, String name) {
        super(controller);
        this.threadGid = threadGid;
        this.name = name;
    }

    @Override
    protected void onExecute(String baseUrl, String sessionAuth) {
        DbChatThread thread = ChatDaos.getThreadDao().getThread(threadGid);
        // TextUtils.equals counts two nulls as equal, so a null name matching a null stored name
        // also skips the request; a thread missing locally always sends it.
        if (thread != null && TextUtils.equals(thread.getName(), name)) {
            notifySuccess();
            return;
        }
        JsonObject body = JsonUtils.toJsonObject(new String[]{"value", name});
        HttpRequest.Builder builder = chatPut("ChangeChatName", "chats/" + threadGid + "/name")
                .body(body);
        sendChatRequest(builder, baseUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onFailure(BellenorError error) {
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                ChatMessage usageMessage = JsonChatMessage.toEntity(response.json());
                int updateScope;
                if (usageMessage != null) {
                    SaveChatMessageProcess.saveLastMessage(usageMessage);
                    // The thread event gets scope 5 when a message was saved and 1 otherwise.
                    updateScope = 5;
                } else {
                    updateScope = 1;
                }
                // The name stored is the one sent, not a value read from the response.
                ChatDaos.getThreadDao().updateName(threadGid, ChangeChatNameCommand.this.name);
                // The local row is also set to archived false, so a renamed archived thread
                // becomes unarchived locally.
                ChatDaos.getThreadDao().markAsArchived(threadGid, false);
                dispatchEvent(new ChatThreadChangedEvent(threadGid, updateScope));
                if (usageMessage != null) {
                    dispatchEvent(new ChatMessagesChangedEvent(threadGid));
                }
                notifySuccess();
            }
        });
    }

}
