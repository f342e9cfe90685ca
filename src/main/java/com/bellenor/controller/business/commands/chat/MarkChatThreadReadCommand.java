package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.events.chat.ChatThreadSelfReadEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Raises locally stored read counts for chat threads and announces only the threads whose count
 * actually moved forward.
 */
public class MarkChatThreadReadCommand extends BaseCommand<Void> {

    private final Map<String, Integer> mThreadReadNumMap;

    public MarkChatThreadReadCommand(SessionController controller, Map<String, Integer> threadReadNum) {
        super(controller);
        // Copied so later changes to the caller's map do not alter what gets executed.
        mThreadReadNumMap = new HashMap<>(threadReadNum);
    }

    @Override
    protected void onExecute() {
        Map<String, Integer> updatedThreadReadNumMap = new HashMap<>(mThreadReadNumMap.size());
        for (Map.Entry<String, Integer> entry : mThreadReadNumMap.entrySet()) {
            String threadGid = entry.getKey();
            if (entry.getValue() == null) {
                continue;
            }
            int readNum = entry.getValue();
            int existingReadNum = DaoManager.getChatThreadDao().getReadMsgNum(threadGid);
            // Read counts only move forward; an equal or lower number is ignored, so stale or
            // repeated marks change nothing.
            if (readNum > existingReadNum) {
                if (Logger.isEnabled()) {
                    logd("mark thread read num to " + readNum + ", thread: " + threadGid);
                }
                if (DaoManager.getChatThreadDao().saveReadMsgNum(threadGid, readNum, false)) {
                    updatedThreadReadNumMap.put(threadGid, readNum);
                }
            }
        }
        // No event when nothing was saved, including for an empty or all-null input map.
        if (!updatedThreadReadNumMap.isEmpty()) {
            dispatchEvent(new ChatThreadSelfReadEvent(updatedThreadReadNumMap));
        }
        notifySuccess();
    }

}
