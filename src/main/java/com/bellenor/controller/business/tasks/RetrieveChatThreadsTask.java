/*
 * Runs the inherited chat thread pull only when the session property chat_threads_latest_timestamp
 * is absent. When a value is stored, the task succeeds without any request.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.SessionController;
import com.bellenor.model.dao.DaoManager;

public class RetrieveChatThreadsTask extends PullChatThreadsTask {
    public RetrieveChatThreadsTask(SessionController controller) {
        super(controller);
    }

    @Override
    protected void onExecute() {
        if (DaoManager.getSessionPropertyDao().getLong("chat_threads_latest_timestamp") != null) {
            notifySuccess();
        } else {
            super.onExecute();
        }
    }
}
