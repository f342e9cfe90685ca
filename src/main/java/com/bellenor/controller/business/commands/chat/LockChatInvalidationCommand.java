/*
 * Locks or unlocks chat thread invalidation through ChatLockStatus. When unlockInvalidation
 * returns zero or less and an invalidation is waiting, it starts InvalidateChatThreadsCommand
 * asynchronously. It reports success in every case.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.status.ChatLockStatus;
import com.bellenor.model.dao.DaoManager;

public class LockChatInvalidationCommand extends BaseCommand<Void> {
    private final boolean locked;

    public LockChatInvalidationCommand(SessionController controller, boolean lock) {
        super(controller);
        locked = lock;
    }

    @Override
    protected boolean isOutbound() {
        return true;
    }

    @Override
    protected void onExecute() {
        ChatLockStatus status = ChatLockStatus.getInstance(getController());
        // The && short-circuits, so the wait flag is read only after unlocking returned zero or
        // less; a lock never triggers invalidation.
        if (locked) {
            status.lockInvalidation();
        } else if (status.unlockInvalidation() <= 0 && DaoManager.getSessionPropertyDao()
                .getBoolean("chat_threads_wait_invalidating")) {
            new InvalidateChatThreadsCommand(getController()).asyncExecute();
        }
        notifySuccess();
    }
}
