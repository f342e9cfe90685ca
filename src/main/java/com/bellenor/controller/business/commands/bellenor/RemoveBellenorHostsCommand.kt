package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.dao.DaoManager

class RemoveBellenorHostsCommand(
    controller: SessionController,
    private val mBellenorGid: String,
    private val mRemoveProfileGids: Set<String>
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val bellenor = DaoManager.bellenorDao[mBellenorGid, 256] ?: return
        val hosts = bellenor.hosts ?: return
        // Remaining hosts are the current ones minus those to remove, e.g. {a,b,c} minus {b} gives
        // {a,c}; unknown gids are ignored.
        val remain = hosts.map { it.profileGid }.filter { !mRemoveProfileGids.contains(it) }.toSet()

        UpdateBellenorHostsCommand(controller, mBellenorGid, remain).execute()
    }
}
