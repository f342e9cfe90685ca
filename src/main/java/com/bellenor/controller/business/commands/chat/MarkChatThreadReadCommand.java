/*
 * Records, for each chat thread, the highest message number the local user has read, and only ever
 * moves a stored value forward. The constructor takes a private copy of the caller's map.
 * onExecute compares each entry with the stored last-read row and upserts only the larger values.
 * It then dispatches one event carrying just the threads that advanced, and reports success.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.sdk.data.database.model.DbChatMyLastRead;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.events.chat.ChatThreadSelfReadEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class MarkChatThreadReadCommand extends BaseCommand<Void> {

    private final Map<String, Integer> mThreadReadNumMap;

    public MarkChatThreadReadCommand(SessionController controller, Map<String, Integer> threadReadNum) {
        super(controller);
        // Copied so that later changes to the caller's map do not alter what this command writes.
        mThreadReadNumMap = new HashMap<>(threadReadNum);
    }

    @Override
    protected void onExecute() {
        Map<String, Integer> updatedThreadReadNumMap = new HashMap<>(mThreadReadNumMap.size());
        for (Map.Entry<String, Integer> entry : mThreadReadNumMap.entrySet()) {
            String threadGid = entry.getKey();
            // A thread mapped to null is neither stored nor included in the event.
            if (entry.getValue() == null) {
                continue;
            }
            int readNum = entry.getValue();
            DbChatMyLastRead lastRead = ChatDaos.getMyLastReadDao().getLastRead(threadGid);
            // With no stored row the baseline is -1, so any read number of 0 or more counts as an
            // advance. For example, with 5 stored, an incoming 5 is skipped and 6 is saved.
            int existingReadNum = lastRead != null ? lastRead.getReadNum() : -1;
            if (readNum > existingReadNum) {
                if (Logger.isEnabled()) {
                    logd("mark thread read num to " + readNum + ", thread: " + threadGid);
                }
                ChatDaos.getMyLastReadDao().upsert(new DbChatMyLastRead(threadGid, readNum, false));
                updatedThreadReadNumMap.put(threadGid, readNum);
            }
        }
        // The event is sent only when at least one thread advanced, but success is reported either
        // way.
        if (!updatedThreadReadNumMap.isEmpty()) {
            dispatchEvent(new ChatThreadSelfReadEvent(updatedThreadReadNumMap));
        }
        notifySuccess();
    }

}
