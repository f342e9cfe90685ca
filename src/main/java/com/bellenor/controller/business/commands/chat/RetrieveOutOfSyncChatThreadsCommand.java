/*
 * Fetches a single page of chat threads up to a fixed maximum timestamp and saves them without
 * badge syncing. The page is kept for the caller through getResults, and subclasses still supply
 * onRetrieveFinished.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveChatThreadsProcess;
import com.bellenor.model.entities.ChatThread;

import java.util.ArrayList;

public abstract class RetrieveOutOfSyncChatThreadsCommand extends RetrieveChatThreadsCommand {
    /**
     * Null until a page arrives. It then holds the parsed list of that page, which may itself be
     * null.
     */
    private volatile ArrayList<ChatThread> results;
    private final Long maxTimestamp;

    public RetrieveOutOfSyncChatThreadsCommand(SessionController controller, int pageSize, boolean guardianAccess, boolean groupChatsOnly, Long maxTimestamp) {
        super(controller, pageSize, guardianAccess, groupChatsOnly, false);
        this.maxTimestamp = maxTimestamp;
    }

    public ArrayList<ChatThread> getResults() {
        return results;
    }

    @Override
    protected void onRetrieveStarted(PageRequest pageRequest) {
        pageRequest.maxTimestamp = maxTimestamp;
    }

    @Override
    protected PageRequest onPageRetrieved(PageRequest pageRequest, ArrayList<ChatThread> threads) {
        SaveChatThreadsProcess.saveThreads(threads);
        SaveChatThreadsProcess.clearDirtyMark(threads);

        results = threads;
        return null;
    }
}
