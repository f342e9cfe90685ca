package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.works.SendScheduledChatMessagesWork;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.ChatMessage;

/**
 * Requeues a failed chat message for sending under newly allocated numbers.
 */
public class ResendChatMessageCommand extends BaseCommand<Void> {

    private final String threadGid;
    private final int msgNum;
    private final int localNum;

    public ResendChatMessageCommand(SessionController controller, String threadGid, int msgNum, int localNum) {
        super(controller);
        this.threadGid = threadGid;
        this.msgNum = msgNum;
        this.localNum = localNum;
    }

    @Override
    protected void onExecute() {
        ChatMessage message = DaoManager.getChatMessageDao().get(threadGid, msgNum, localNum);
        if (message == null) {
            notifyFailure(404, "not found message");
            return;
        }
        // Only failed messages can be resent; any other status fails with code 11.
        if (message.getStatus() != ChatMessageStatus.FAILED) {
            notifyFailure(11, "invalid message status");
            return;
        }
        // Allocation and update share one transaction so the new numbers are claimed and stored
        // together.
        Boolean success = (Boolean) CoreDatabase.transaction((CoreDatabase.Transaction.Callback<Boolean>) () -> {
            ChatMessage.Num num = DaoManager.getChatMessageDao().allocateSendingNum(threadGid);
            message.setMsgNum(num.getMsgNum());
            message.setLocalNum(num.getLocalNum());
            message.setStatus(ChatMessageStatus.SENDING);
            // The message is stamped with the resend time, not its original time.
            message.setTimestamp(System.currentTimeMillis());
            return DaoManager.getChatMessageDao().update(message);
        });
        if (!success) {
            notifyFailure(8, "unknown error");
            return;
        }
        dispatchEvent(new ChatMessagesChangedEvent(threadGid));
        // Sending happens in the background work; this command only reports that the message was
        // requeued.
        SendScheduledChatMessagesWork.trigger();
        notifySuccess();
    }
}
