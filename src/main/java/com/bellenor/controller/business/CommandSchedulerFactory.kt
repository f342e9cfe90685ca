/*
 * Rebuilds a scheduled command from its key: a read-status key yields a read-status command for
 * the thread gid parsed from that key, and any other key yields null.
 */
package com.bellenor.controller.business

import com.bellenor.controller.business.commands.chat.RetrieveChatReadStatusCommand

class CommandSchedulerFactory : CommandScheduler.CommandFactory {

    override fun createCommand(controller: SessionController, key: String?): BaseCommand<*>? {
        return when {
            RetrieveChatReadStatusCommand.isScheduleKey(key) -> {
                val chatThreadGid = RetrieveChatReadStatusCommand.getThreadGidFromScheduleKey(key)
                RetrieveChatReadStatusCommand(controller, chatThreadGid)
            }

            else -> null
        }
    }

}
