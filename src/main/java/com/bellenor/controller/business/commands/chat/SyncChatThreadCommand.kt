package com.bellenor.controller.business.commands.chat

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController

class SyncChatThreadCommand(
    controller: SessionController,
    private val mThreadGid: String?,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // A null or empty gid does nothing; otherwise the thread is refreshed (the SDK's chat
        // tables keep no sync-needed flag).
        if (!mThreadGid.isNullOrEmpty()) {
            controller.syncChatThread(mThreadGid)
        }
    }

}
