/*
 * Queues a chat message that previously failed to send for another attempt. It looks the message
 * up by thread, message number and local number. A missing message fails with 404, and any status
 * other than FAILED fails with 11. It reschedules the message through the message repository, then
 * notifies listeners and triggers the scheduled-send work.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.works.SendScheduledChatMessagesWork;
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent;
import com.bellenor.model.dao.DaoManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.bellenor.sdk.data.database.model.DbChatMessage;
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus;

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
        // All three keys are needed to find the message.
        DbChatMessage message = ChatDaos.getMessageDao().getMessage(threadGid, msgNum, localNum);
        if (message == null) {
            notifyFailure(404, "not found message");
            return;
        }
        if (message.getStatus() != ChatMessageStatus.FAILED) {
            notifyFailure(11, "invalid message status");
            return;
        }
        // Allocation and update share one transaction so the new numbers are claimed and stored
        // together: the SDK sets SENDING and stamps the message with the resend time, not its
        // original time.
        try {
            // runBlocking holds the executing thread until the suspend call returns. An
            // interruption fails the command with code 8 and skips the event and the trigger.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    ChatDaos.getMessageCoreRepository().rescheduleMessage(threadGid, msgNum, localNum, continuation));
        } catch (InterruptedException e) {
            notifyFailure(8, "unknown error");
            return;
        }
        dispatchEvent(new ChatMessagesChangedEvent(threadGid));
        // Triggered only after the reschedule has completed, so the send work finds the message
        // already rescheduled.
        SendScheduledChatMessagesWork.trigger();
        notifySuccess();
    }
}
