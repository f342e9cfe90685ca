package com.bellenor.controller.business.commands.chat

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.dao.DaoManager

class SyncChatThreadCommand(
    controller: SessionController,
    private val mThreadGid: String?,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // A null or empty gid does nothing; otherwise the thread is flagged for sync before
        // syncing.
        if (!mThreadGid.isNullOrEmpty()) {
            DaoManager.chatThreadDao.markMsgSyncNeeded(mThreadGid, true)
            controller.syncChatThread(mThreadGid)
        }
    }

}
