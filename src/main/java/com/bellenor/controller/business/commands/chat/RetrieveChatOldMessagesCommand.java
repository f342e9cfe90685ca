/*
 * Loads one page of older chat messages for a thread, going back from the oldest message number
 * stored locally for it. onExecute checks RetrievingStatus and the stored number, marks the thread
 * and calls retrievePage. The request callback leads either to onPageRetrieved or straight to
 * finish, which clears the mark, sends the finished event and reports the result. A stored number
 * of 0 ends the command at once with the end event, and a negative one makes it fail.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatMessage;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatMessagesRetrievedToEndEvent;
import com.bellenor.controller.events.chat.ChatMessagesRetrievingEvent;
import com.bellenor.controller.events.chat.ChatMessagesRetrievingFinishedEvent;
import com.bellenor.controller.events.chat.ChatMessagesRetrievingStartedEvent;
import com.bellenor.controller.events.chat.ChatThreadDeletedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;

import java.util.ArrayList;
import java.util.HashSet;

public class RetrieveChatOldMessagesCommand extends ChatCommand<Void> {

    /**
     * Sent as the request's count parameter and compared with the reply size in onPageRetrieved.
     */
    private static final int PAGE_SIZE = 50;

    private final String mThreadGid;

    public RetrieveChatOldMessagesCommand(SessionController controller, String threadGid) {
        super(controller);
        mThreadGid = threadGid;
    }

    /**
     * Ends a load begun in onExecute, so it only runs after startRetrieving. The mark is cleared
     * before the finished event goes out, and error is null on success.
     */
    private void finish(BellenorError error) {
        getController().getInstance(RetrievingStatus.class)
            .stopRetrieving(mThreadGid);
        dispatchEvent(new ChatMessagesRetrievingFinishedEvent(
                mThreadGid, ChatMessagesRetrievingEvent.RetrievingType.OLDER, error));
        if (error == null) {
            notifySuccess();
        } else {
            // On a 403 the local thread is deleted. ChatThreadDeletedEvent is sent only if the
            // delete reports more than zero rows removed, and the failure is reported either way.
            if (error.getCode() == 403) {
                if (DaoManager.getChatThreadDao().delete(mThreadGid) > 0) {
                    dispatchEvent(new ChatThreadDeletedEvent(mThreadGid, true));
                }
            }
            notifyFailure(error);
        }
    }

    /**
     * The smallest msgNum in the page becomes the new stored oldest number. Example: with 120
     * stored, a full page numbered 70 to 119 stores 70. A page of 30 numbered 90 to 119 stores 0,
     * so the next run sends no request. An empty page leaves the minimum at Integer.MAX_VALUE, but
     * the short-page rule then stores 0.
     */
    private void onPageRetrieved(int oldestSyncMsgNum, ArrayList<ChatMessage> messages) {
        // the sync position changed while the page was loading
        if (oldestSyncMsgNum != DaoManager.getChatThreadDao().getOldestSyncMsgNum(mThreadGid)) {
            finish(new BellenorError(11, "sync reset"));
            return;
        }
        int newOldestSyncMsgSum = Integer.MAX_VALUE;
        for (ChatMessage message : messages) {
            if (newOldestSyncMsgSum > message.getMsgNum()) {
                newOldestSyncMsgSum = message.getMsgNum();
            }
            DaoManager.getChatMessageDao().save(message);
        }
        // a short page means the start of the thread was reached
        if (messages.size() < PAGE_SIZE) {
            newOldestSyncMsgSum = 0;
        }
        DaoManager.getChatThreadDao().saveOldestSyncMsgNum(mThreadGid, newOldestSyncMsgSum);
        // Runs only after the new oldest number is saved. Any count of marked profiles above zero
        // starts workflow process 22.
        if (MarkDirtyProfilesProcess.markForChatMessages(messages) > 0) {
            getController().activateWorkflowProcess(22);
        }
        finish(null);
    }

    /**
     * Stored 120 sends maxNum 119 and count 50, asking only for messages below what is already
     * held.
     */
    private void retrievePage(String taskId, String sessionId, int oldestSyncMsgNum) {
        HttpRequest.Builder requestBuilder = chatGet("GetOldChatMessages",
                "chats/" + mThreadGid + "/messages");
        requestBuilder.param("maxNum", oldestSyncMsgNum - 1);
        requestBuilder.param("count", PAGE_SIZE);

        sendChatRequest(
                requestBuilder, taskId, sessionId, new RequestCallback() {

                    @Override
                    public void onSuccess(HttpResponse response) {
                        ArrayList<ChatMessage> messages = JsonChatMessage
                                .toEntityArray(response.json());
                        // A null list from the parser ends the load with error 8 and saves
                        // nothing.
                        if (messages != null) {
                            onPageRetrieved(oldestSyncMsgNum, messages);
                        } else {
                            finish(
                                    new BellenorError(8,
                                            "invalid response"));
                        }
                    }

                    @Override
                    public void onFailure(BellenorError error) {
                        finish(error);
                    }
                });
    }

    /**
     * The early exits call notifyFailure or notifySuccess directly rather than finish. They
     * therefore send no started or finished event and leave no mark to clear.
     */
    @Override
    protected void onExecute(String taskId, String sessionId) {
        RetrievingStatus retrievingStatus = getController()
                .getInstance(RetrievingStatus.class);
        if (retrievingStatus.isRetrieving(mThreadGid)) {
            notifyFailure(11, "duplicate retrieving");
            return;
        }

        int oldestSyncMsgNum = DaoManager.getChatThreadDao()
                .getOldestSyncMsgNum(mThreadGid);
        if (oldestSyncMsgNum < 0) {
            notifyFailure(11, "syncing is not initialized");
            return;
        }

        if (oldestSyncMsgNum == 0) {
            dispatchEvent(new ChatMessagesRetrievedToEndEvent(mThreadGid));
            notifySuccess();
            return;
        }
        retrievingStatus.startRetrieving(mThreadGid);
        dispatchEvent(new ChatMessagesRetrievingStartedEvent(
                mThreadGid, ChatMessagesRetrievingEvent.RetrievingType.OLDER));

        retrievePage(taskId, sessionId, oldestSyncMsgNum);
    }

    /**
     * Holds the ids of threads with a load in progress. Each method is synchronized on the
     * instance, and the command looks it up through getController().getInstance on each use.
     */
    public static class RetrievingStatus {

        private HashSet<String> retrievingSet = new HashSet<String>();

        public synchronized boolean isRetrieving(String threadGid) {
            return retrievingSet.contains(threadGid);
        }

        synchronized void startRetrieving(String threadGid) {
            retrievingSet.add(threadGid);
        }

        synchronized void stopRetrieving(String threadGid) {
            retrievingSet.remove(threadGid);
        }
    }
}
