/*
 * Pulls chat threads newer than the stored latest timestamp, page by page, and saves them. Two
 * session properties, "chat_threads_oldest_timestamp" and "chat_threads_latest_timestamp", hold
 * the bounds of what has been synced. onRetrieveStarted seeds the first page request from the
 * latest bound and announces a NEWER retrieval. onPageRetrieved saves each page, updates the
 * bounds, and dispatches one change event if anything was stored. onRetrieveFinished closes the
 * retrieval with the error, if any.
 */
package com.bellenor.controller.business.commands.chat;

import android.content.ContentValues;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveChatThreadsProcess;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadsChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadsRetrievingEvent;
import com.bellenor.controller.events.chat.ChatThreadsRetrievingFinishedEvent;
import com.bellenor.controller.events.chat.ChatThreadsRetrievingStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

public class PullChatThreadsCommand extends RetrieveChatThreadsCommand {

    public PullChatThreadsCommand(SessionController controller) {
        super(controller, false);
    }

    @Override
    protected PageRequest onPageRetrieved(PageRequest retrieve, ArrayList<ChatThread> items) {
        // A null minTimestamp means no latest bound was stored. In that case every thread whose
        // archived column is 0 is first set to archived in one update.
        if (retrieve.minTimestamp == null) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put("archived", true);
            int num = DaoManager.getChatThreadDao().update(contentValues, "archived=0", null);
            if (num > 0) {
                logi(num + " chat threads archived");
            }
        }
        // items may be null; size is then 0, and the save steps receive null as given.
        int size = (items != null) ? items.size() : 0;
        int changeNum = SaveChatThreadsProcess.saveThreads(items);
        SaveChatThreadsProcess.clearDirtyMark(items);
        // The oldest bound is rewritten on a pull with no lower bound, or when a page came back
        // full.
        if ((retrieve.minTimestamp == null) || (size >= getPageSize())) {
            // With a page size of 50, a 20-item page stores 0, while a 50-item page stores the
            // smallest timestamp in the page.
            long oldestTimestamp = (size < getPageSize()) ? 0 : getMinTimestamp(items);
            if (Logger.isEnabled()) {
                logd("update oldest timestamp: " + oldestTimestamp);
            }
            // A save returning true counts as a change, so a bound update alone can trigger the
            // event.
            if (DaoManager.getSessionPropertyDao().save("chat_threads_oldest_timestamp", Long.valueOf(oldestTimestamp))) {
                changeNum++;
            }
        }
        // If getMaxTimestamp yields null, the latest bound is left unchanged.
        Long newestTimestamp = getMaxTimestamp(items);
        if ((newestTimestamp != null) && DaoManager.getSessionPropertyDao()
                .save("chat_threads_latest_timestamp", newestTimestamp)) {
            changeNum++;
        }
        if (changeNum > 0) {
            dispatchEvent(new ChatThreadsChangedEvent());
        }
        return null;
    }

    @Override
    protected void onRetrieveStarted(PageRequest page) {
        // May be null when no latest bound is stored, which leads onPageRetrieved down its
        // full-pull branch.
        page.minTimestamp = DaoManager.getSessionPropertyDao()
                .getLong("chat_threads_latest_timestamp");
        dispatchEvent(new ChatThreadsRetrievingStartedEvent(ChatThreadsRetrievingEvent.RetrievingType.NEWER));
    }

    @Override
    protected void onRetrieveFinished(BellenorError error) {
        dispatchEvent(new ChatThreadsRetrievingFinishedEvent(ChatThreadsRetrievingEvent.RetrievingType.NEWER, error));
    }
}
