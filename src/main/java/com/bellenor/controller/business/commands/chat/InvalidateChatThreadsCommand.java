/*
 * Clears the stored chat thread sync window when an invalidation is waiting. It fails with code 11
 * while ChatLockStatus forbids invalidation, and with 406 when the wait flag is unset. Otherwise
 * it deletes the oldest and latest timestamps and the wait flag, activates workflow process 62 and
 * reports success.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.status.ChatLockStatus;
import com.bellenor.model.dao.DaoManager;

public class InvalidateChatThreadsCommand extends BaseCommand<Void> {
    public InvalidateChatThreadsCommand(SessionController controller) {
        super(controller);
    }

    @Override
    protected void onExecute() {
        logd("invalidate chat threads...");

        if (!ChatLockStatus.getInstance(getController()).canInvalidate()) {
            notifyFailure(11, "chat locked");
            return;
        }

        if (!DaoManager.getSessionPropertyDao().getBoolean(
                "chat_threads_wait_invalidating")) {
            notifyFailure(406, "invalidation is not required");
            return;
        }

        DaoManager.getSessionPropertyDao().delete("chat_threads_oldest_timestamp");
        DaoManager.getSessionPropertyDao().delete("chat_threads_latest_timestamp");
        // Deleting the flag means a repeated run fails with 406 until something sets it again.
        DaoManager.getSessionPropertyDao().delete("chat_threads_wait_invalidating");

        getController().activateWorkflowProcess(62);
        notifySuccess();
    }
}
