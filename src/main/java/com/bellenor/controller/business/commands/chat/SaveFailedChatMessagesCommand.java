/*
 * Stores messages that could not be sent as FAILED entries of one thread. Messages already stored
 * under the same keys are skipped, and success is reported synchronously.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.model.entities.ChatMessageExtKt;
import com.bellenor.sdk.data.mapper.ChatMessageMapperKt;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SaveFailedChatMessagesCommand extends BaseCommand<Void> {
    private final String threadGid;
    private final List<ChatMessage> messages;

    public SaveFailedChatMessagesCommand(SessionController controller, String threadGid, Collection<ChatMessage> messages) {
        super(controller);
        this.threadGid = threadGid;
        // Copying the collection keeps later changes by the caller out of this run. The message
        // objects are still shared and are changed in onExecute.
        this.messages = new ArrayList<ChatMessage>(messages);
    }

    @Override
    protected void onExecute() {
        for (ChatMessage msg : messages) {
            msg.setThreadGid(threadGid);

            // A message is matched by thread, msgNum and localNum. If a match exists it is left as
            // it is, status included.
            if (ChatDaos.getMessageDao().getMessage(threadGid, msg.getMsgNum(), msg.getLocalNum()) != null) {
                continue;
            }

            msg.setStatus(ChatMessageStatus.FAILED);
            ChatDaos.getMessageDao().upsert(ChatMessageMapperKt.toDb(ChatMessageExtKt.toDomain(msg), threadGid, msg.getMsgNum(), msg.getLocalNum(), msg.getLocalId(), msg.getTimestamp()));
        }

        notifySuccess();
    }
}
