/*
 * Loads every stored unsolved change sorted by type, buckets the group changes by their group gid,
 * and runs one group-changes command per gid. It then deletes every loaded change from the store,
 * including any that were not group changes, and logs each delete that fails.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatAsyncWork
import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.business.commands.group.HandleUnsolvedGroupChangesCommand
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.UnsolvedChange
import com.bellenor.utils.Logger

/**
 * 处理未处理的变化事件任务.
 */
class HandleUnsolvedChangesTask : CompatCoroutineTask() {
    private suspend fun handleChanges(changes: List<UnsolvedChange>) {
        // 按群组 gid 归类
        val changeMap = HashMap<String, MutableList<UnsolvedChange>>()
        changes.forEach { change ->
            if (change is UnsolvedChange.UnsolvedGroupChange) {
                // 群组变化事件
                val gid = change.groupGid
                if (!gid.isNullOrEmpty()) {
                    // Changes with a null or empty gid are left out of every command, but execute
                    // still deletes them with the rest.
                    changeMap.computeIfAbsent(gid) { ArrayList() }.add(change)
                }
            }
        }
        // 处理群组/子群组变化的未处理事件
        for ((gid, changeEvents) in changeMap) {
            // Commands run one at a time in HashMap iteration order, so gids are handled in no
            // fixed order.
            val command: CompatAsyncWork<Unit> = HandleUnsolvedGroupChangesCommand(gid, changeEvents)
            command.execute()
        }
    }

    override suspend fun execute() {
        if (Logger.isEnabled) {
            logi("start handle unsolved changes ...")
        }
        val changes: List<UnsolvedChange> = DaoManager.unsolvedChangeDao.query().order("type").executeAsList()
        if (changes.isNotEmpty()) {
            handleChanges(changes)
            // Deletion starts only after handleChanges returns, so if a command throws, no change
            // is deleted.
            changes.forEach { change ->
                if (!DaoManager.unsolvedChangeDao.delete(change)) {
                    loge("fail to delete unsolved change after solved: $change")
                }
            }
        }
        if (Logger.isEnabled) {
            logi("finish handle unsolved changes ...")
        }
    }
}
