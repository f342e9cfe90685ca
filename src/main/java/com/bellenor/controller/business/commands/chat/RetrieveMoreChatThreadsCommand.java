/*
 * Fetches one page of chat threads older than the oldest timestamp stored in the session
 * properties, saves them, and moves that stored timestamp back to the oldest thread received.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveChatThreadsProcess;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.chat.ChatThreadsChangedEvent;
import com.bellenor.controller.events.chat.ChatThreadsRetrievingEvent;
import com.bellenor.controller.events.chat.ChatThreadsRetrievingFinishedEvent;
import com.bellenor.controller.events.chat.ChatThreadsRetrievingStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;

import java.util.ArrayList;

public class RetrieveMoreChatThreadsCommand extends RetrieveChatThreadsCommand {
    private volatile Long maxTimestamp;

    public RetrieveMoreChatThreadsCommand(SessionController controller) {
        super(controller, false);
    }

    @Override
    protected void onRetrieveStarted(PageRequest pageRequest) {
        pageRequest.maxTimestamp = maxTimestamp;
        this.dispatchEvent(new ChatThreadsRetrievingStartedEvent(ChatThreadsRetrievingEvent.RetrievingType.OLDER));
    }

    @Override
    protected void onRetrieveFinished(BellenorError error) {
        this.dispatchEvent(new ChatThreadsRetrievingFinishedEvent(ChatThreadsRetrievingEvent.RetrievingType.OLDER, error));
    }

    @Override
    protected PageRequest onPageRetrieved(PageRequest pageRequest, ArrayList<ChatThread> threads) {
        Long maxTs = pageRequest.maxTimestamp;

        // The stored value is read again here. If it no longer equals the bound this request used,
        // for example after a sync reset, the page is dropped without being saved.
        if (maxTs == null || !maxTs.equals(DaoManager.getSessionPropertyDao().getLong("chat_threads_oldest_timestamp"))) {
            logw("ignore results since sync reset");
            return null;
        }

        int changesCounter = SaveChatThreadsProcess.saveThreads(threads);
        SaveChatThreadsProcess.clearDirtyMark(threads);

        // An empty page gives 0, and 0 is stored. The next onExecute then reports success without
        // sending a request, so paging stops there.
        long oldestTimestamp = getMinTimestamp(threads);

        if (DaoManager.getSessionPropertyDao().save("chat_threads_oldest_timestamp", oldestTimestamp)) {
            changesCounter++;
        }

        // Fires if any thread was saved or the stored timestamp changed.
        if (changesCounter > 0) {
            this.dispatchEvent(new ChatThreadsChangedEvent());
        }
        // Always null, so each execution fetches a single page.
        return null;
    }

    @Override
    protected void onExecute(String sessionUrl, final String sessionAuth) {
        maxTimestamp = DaoManager.getSessionPropertyDao().getLong("chat_threads_oldest_timestamp");

        // Nothing older to fetch. Success is reported without any started or finished event.
        if (maxTimestamp == null || maxTimestamp <= 0) {
            notifySuccess();
            return;
        }

        super.onExecute(sessionUrl, sessionAuth);
    }
}
