/*
 * Loads one ChatThread from the local chat thread DAO by key and ref mask, then applies the DAO's
 * in-memory changes to it before returning it. getDataFetchTimestamp reports a thread the DAO
 * marks dirty with the smallest possible timestamp, and cancel does nothing.
 */
package com.bellenor.controller.loaders.fetcher;

import com.bellenor.loader.LocalDataFetcher;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.ChatThread;

public class LocalChatThreadFetcher implements LocalDataFetcher<ChatThread> {

    private final String key;
    private final int refMask;

    public LocalChatThreadFetcher(String key, int refMask) {
        this.key = key;
        this.refMask = refMask;
    }

    @Override
    public Long getDataFetchTimestamp(ChatThread data) {
        // A dirty thread returns Long.MIN_VALUE, the lowest long, and a clean thread returns null.
        boolean isDirty = DaoManager.getChatThreadDao().checkIsDirty(data.getGid());
        return isDirty ? Long.MIN_VALUE : null;
    }

    @Override
    public ChatThread loadData() throws Exception {
        ChatThread chatThread = DaoManager.getChatThreadDao().get(key, refMask);
        // Runs on the result of get, so the returned thread carries both stored and pending
        // in-memory state.
        DaoManager.getChatThreadDao().applyMemoryChanges(chatThread);
        return chatThread;
    }

    @Override
    public void cancel() { }

}
