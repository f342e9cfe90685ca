/*
 * Fetches one page of at most 50 messages newer than the thread's last synced number and stores
 * them. onExecute refuses a second retrieval of the same thread through the RetrievingStatus
 * instance held by the controller, marks the thread and dispatches a started event. It then calls
 * retrievePage, whose callback parses the response and passes it to onPageRetrieved. That method
 * saves the messages, updates thread metadata and dispatches events. Both the success and the
 * failure path end in finish(), which clears the mark, dispatches the finished event and notifies
 * the command result.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.app.AppConfig;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatMessage;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.chat.ChatMessagesIncomingEvent;
import com.bellenor.controller.events.chat.ChatMessagesRefreshedEvent;
import com.bellenor.controller.events.chat.ChatMessagesRetrievingEvent;
import com.bellenor.controller.events.chat.ChatMessagesRetrievingFinishedEvent;
import com.bellenor.controller.events.chat.ChatMessagesRetrievingStartedEvent;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadDeletedEvent;
import com.bellenor.db.schema.type.ChatMessageSource;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RetrieveChatNewMessagesCommand extends ChatCommand<Void> {
    private static final int PAGE_SIZE = 50;

    /**
     * Thread gids with a retrieval in progress, in a set guarded by this object's monitor.
     */
    public static class RetrievingStatus {
        private final HashSet<String> retrievingSet = new HashSet<>();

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

    private final String mThreadGid;

    public RetrieveChatNewMessagesCommand(SessionController controller, String threadGid) {
        super(controller);
        mThreadGid = threadGid;
    }

    /**
     * Pages must arrive newest first with strictly falling msgNum: 12, 11, 10 passes, while 12, 12
     * or 10, 11 throws, outside production builds only.
     */
    private void assertMessagesOrder(List<ChatMessage> messages) {
        if (messages != null && !AppConfig.PRODUCTION) {
            int msgNum = Integer.MAX_VALUE;
            for (ChatMessage msg : messages) {
                if (msg.getMsgNum() >= msgNum) {
                    throw new RuntimeException("chat messages are in unexpected order, chatId: " + mThreadGid);
                }
                msgNum = msg.getMsgNum();
            }
        }
    }

    private void finish(BellenorError error) {
        getController().getInstance(RetrievingStatus.class).stopRetrieving(mThreadGid);

        dispatchEvent(new ChatMessagesRetrievingFinishedEvent(mThreadGid,
                ChatMessagesRetrievingEvent.RetrievingType.NEWER, error));

        if (error == null) {
            notifySuccess();
        } else {
            // A 403 removes the local thread, and the deleted event is sent only when a row was
            // actually deleted.
            if (error.getCode() == 403
                    && DaoManager.getChatThreadDao().delete(mThreadGid) > 0) {
                dispatchEvent(new ChatThreadDeletedEvent(mThreadGid, true));
            }
            notifyFailure(error);
        }
    }

    private void onPageRetrieved(int latestSyncMsgNum, ArrayList<ChatMessage> messages) {
        assertMessagesOrder(messages);

        if (!messages.isEmpty()) {
            ArrayList<Event> events = new ArrayList<>();

            ChatMessage firstMessage = messages.get(0);
            ChatMessage lastMessage = messages.get(messages.size() - 1);
            // Newest first, so the first message holds the highest number and the last one the
            // lowest.
            int latestMsgNum = firstMessage.getMsgNum();
            int oldestMsgNum = lastMessage.getMsgNum();

            // no earlier sync, or a gap to the last synced message: the page replaces the local range
            boolean isDiscontinued = latestSyncMsgNum < 0
                    || lastMessage.getMsgNum() - latestSyncMsgNum > 1;
            // Example: last synced 40 and page 60..51 gives 51 - 40 = 11, a gap, so it counts as
            // discontinued; page 50..41 gives 1, so it is continuous.
            if (isDiscontinued) {
                ArrayList<ChatMessage> updateList = new ArrayList<>(messages.size());
                for (ChatMessage message : messages) {
                    // Only messages that save() reports as stored go into the refreshed event.
                    if (DaoManager.getChatMessageDao().save(message)) {
                        updateList.add(message);
                    }
                }
                events.add(new ChatMessagesRefreshedEvent(mThreadGid, updateList));
            } else {
                ArrayList<ChatMessage> areInsertedList = new ArrayList<>(messages.size());
                for (ChatMessage message : messages) {
                    // New rows count as incoming; existing rows with an id are updated, and
                    // updates whose source is INTERNAL_LOCAL_USER are not reported as incoming.
                    boolean areInserted = DaoManager.getChatMessageDao().createIfNotExist(message);
                    if (areInserted) {
                        areInsertedList.add(message);
                    } else if (message.getId() > 0) {
                        if (DaoManager.getChatMessageDao().update(message)
                                && message.getSource() != ChatMessageSource.INTERNAL_LOCAL_USER) {
                            areInsertedList.add(message);
                        }
                    }
                }

                if (!areInsertedList.isEmpty()) {
                    events.add(new ChatMessagesIncomingEvent(mThreadGid, areInsertedList));
                }
            }

            if (DaoManager.getChatThreadDao().updateLastMessage(mThreadGid,
                    firstMessage.getMsgNum(), firstMessage.getTimestamp())) {
                // When the newest message is our own, the thread and our read status are marked
                // read up to it.
                if (Self.check(firstMessage.getUserGid())) {
                    DaoManager.getChatThreadDao().saveReadMsgNum(mThreadGid,
                            firstMessage.getMsgNum(), true);
                    DaoManager.getChatReadStatusDao().update(mThreadGid,
                            Self.getProfileGid(), firstMessage.getMsgNum());
                }
                events.add(new ChatThreadChangedEvent(mThreadGid, 4));
            }

            // New messages clear the archived mark.
            if (DaoManager.getChatThreadDao().isMarkedAsArchived(mThreadGid)) {
                DaoManager.getChatThreadDao().markAsArchived(mThreadGid, false);
            }

            // The latest number always moves to the newest message; the oldest number is reset
            // only on a gap, since a continuous page extends the existing range.
            DaoManager.getChatThreadDao().saveLatestSyncMsgNum(mThreadGid, latestMsgNum);
            if (isDiscontinued) {
                DaoManager.getChatThreadDao().saveOldestSyncMsgNum(mThreadGid, oldestMsgNum);
            }

            // Workflow process 22 is started only if some message profiles were marked.
            if (MarkDirtyProfilesProcess.markForChatMessages(messages) > 0) {
                getController().activateWorkflowProcess(22);
            }

            // Events are dispatched after all database writes, so listeners read the stored state.
            for (Event event : events) {
                dispatchEvent(event);
            }
        }

        // Cleared even for an empty page, so ChatThreadSynchronizer stops requesting retrieval.
        DaoManager.getChatThreadDao().markMsgSyncNeeded(mThreadGid, false);

        finish(null);
    }

    private void retrievePage(final String appId, final String clientInstanceId,
                              final int latestSyncMsgNum) {
        final HttpRequest.Builder reqBuilder
            = chatGet("GetNewChatMessages", "chats/" + mThreadGid + "/messages");

        // A negative value means no earlier sync, so minNum is omitted; latest 40 requests minNum
        // 41.
        if (latestSyncMsgNum >= 0) {
            reqBuilder.param("minNum", latestSyncMsgNum + 1);
        }

        reqBuilder.param("count", PAGE_SIZE);

        sendChatRequest(reqBuilder, appId, clientInstanceId, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                ArrayList<ChatMessage> messages = JsonChatMessage
                        .toEntityArray(response.json());
                // An unparseable body ends the command with error 8.
                if (messages != null) {
                    onPageRetrieved(latestSyncMsgNum, messages);
                } else {
                    finish(new BellenorError(8, "invalid response"));
                }
            }

            @Override
            public void onFailure(BellenorError error) {
                finish(error);
            }
        });
    }

    @Override
    protected void onExecute(String appId, String clientInstanceId) {
        RetrievingStatus status = getController().getInstance(RetrievingStatus.class);
        // A duplicate fails without calling finish(), so the running retrieval keeps its mark.
        if (status.isRetrieving(mThreadGid)) {
            notifyFailure(11, "duplicate retrieving");
            return;
        }

        status.startRetrieving(mThreadGid);
        dispatchEvent(new ChatMessagesRetrievingStartedEvent(mThreadGid,
                ChatMessagesRetrievingEvent.RetrievingType.NEWER));

        retrievePage(appId, clientInstanceId, DaoManager.getChatThreadDao()
                .getLatestSyncMsgNum(mThreadGid));
    }
}
