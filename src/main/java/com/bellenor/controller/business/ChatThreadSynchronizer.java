/*
 * Pushes one chat thread's queued outgoing messages to the server, one at a time. execute() posts
 * work onto the controller's context, and an atomic flag there admits a single run per
 * synchronizer. Each round first retrieves newer messages when the thread DAO reports that a sync
 * is needed. It then sends the oldest message whose status is SENDING. The send's completion
 * listener starts the next round, and the chain ends in finish() once no pending message is found,
 * which clears the flag so a later execute() can start again.
 */
package com.bellenor.controller.business;

import com.bellenor.controller.CompletionListener;
import com.bellenor.controller.business.commands.chat.RetrieveChatNewMessagesCommand;
import com.bellenor.controller.business.commands.chat.SendChatMessageCommand;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChatThreadSynchronizer {
    private static final String TAG = "ChatThreadSynchronizer";
    /**
     * Matches messages of the bound thread whose status column equals the SENDING value; the
     * ordering puts the lowest msg_num, then the lowest local_num, first, so the earliest queued
     * message goes out first.
     */
    private static final String SELECT_PENDING_MESSAGE = "thread_gid=? AND status='" + ChatMessageStatus.SENDING + "'";
    private static final String ORDER_PENDING_MESSAGE = "msg_num ASC, local_num ASC";

    private final SessionController mController;
    private final String mThreadGid;
    /**
     * The listener ignores its argument, so every send completion loops back to onExecute,
     * rechecking whether a sync is needed before the next message goes out.
     */
    private final CompletionListener mMsgSentListener = e -> onExecute();
    private final AtomicBoolean mIsRunning = new AtomicBoolean();

    public ChatThreadSynchronizer(SessionController controller, String threadGid) {
        mController = controller;
        mThreadGid = threadGid;
    }

    private void finish() {
        log("finish syncing.");
        mIsRunning.set(false);
    }

    private void log(String msg) {
        if (Logger.isEnabled()) {
            Logger.logd(TAG, msg + ", thread: " + mThreadGid);
        }
    }

    private void onExecute() {
        if (DaoManager.getChatThreadDao().isMsgSyncNeeded(mThreadGid)) {
            log("retrieving new messages is needed");
            SessionWork work = new RetrieveChatNewMessagesCommand(mController, mThreadGid);
            // Sending waits for the retrieval to complete and proceeds whatever the retrieval's
            // result.
            work.setCompletionListener(e -> sendPendingMessages());
            work.execute();
        } else {
            sendPendingMessages();
        }
    }

    private void sendPendingMessages() {
        ChatMessage message = DaoManager.getChatMessageDao().query()
                .selection(SELECT_PENDING_MESSAGE).selectionArgs(new String[]{mThreadGid}).order(ORDER_PENDING_MESSAGE)
                .limit(1).referencesMask(0).executeAsOne();
        // No pending message left ends the run and releases the running flag.
        if (message == null) {
            finish();
        } else {
            if (Logger.isEnabled()) {
                log("send pending message, msgNum: " + message.getMsgNum() + ", localNum: "
                        + message.getLocalNum());
            }

            final SendChatMessageCommand.Builder builder = new SendChatMessageCommand.Builder(message.getMsgNum(), message.getLocalNum());
            builder.thread(mThreadGid);
            ChatThread thread = DaoManager.getChatThreadDao().get(mThreadGid);

            // The message type picks the builder call: FILE and IMAGES also pass the thread's
            // group gid and attachment data, BELLENOR passes only the text and the attachment id,
            // and every other type goes out as text with mentions.
            switch (message.getType()) {
                case FILE: {
                    final ChatMessage.File data = message.getFileData();
                    builder.file(thread.getGroupGid(), message.getText(), message.getMentions(), data);
                    break;
                }
                case IMAGES: {
                    final ChatMessage.Images data = message.getImagesData();
                    builder.images(thread.getGroupGid(), message.getText(), message.getMentions(), data);
                    break;
                }
                case BELLENOR: {
                    builder.bellenor(message.getText(), message.getBellenorData().getId());
                    break;
                }
                default:
                    builder.text(message.getText(), message.getMentions());
                    break;
            }

            SessionWork work = builder.build(mController);
            work.setCompletionListener(mMsgSentListener);
            work.execute();
        }
    }

    public void execute() {
        // The plain get() is only a quick early exit; compareAndSet inside the context is what
        // decides, so two calls that both pass the check still start just one run.
        if (!mIsRunning.get()) {
            mController.runInContext(() -> {
                if (mIsRunning.compareAndSet(false, true)) {
                    log("start syncing.");
                    onExecute();
                }
            });
        }
    }
}
