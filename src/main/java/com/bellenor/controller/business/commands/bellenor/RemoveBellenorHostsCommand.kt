/*
 * Removes hosts from a bellenor by computing the hosts that stay and passing that set to
 * UpdateBellenorHostsCommand.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao

class RemoveBellenorHostsCommand(
    controller: SessionController,
    private val mBellenorGid: String,
    private val mRemoveProfileGids: Set<String>
) : CoroutineCommand<Unit>(controller) {

    private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

    override suspend fun execute() {
        // Returns without sending anything when the bellenor is not in the local database.
        bellenorDao.getBellenorById(mBellenorGid) ?: return
        val hosts = bellenorDao.getBellenorHosts(mBellenorGid)
        // Example: hosts p1, p2, p3 with removal set {p2, p9} leave {p1, p3}; gids that are not
        // hosts are ignored.
        val remain = hosts.map { it.profileId }.filter { !mRemoveProfileGids.contains(it) }.toSet()

        UpdateBellenorHostsCommand(controller, mBellenorGid, remain).execute()
    }
}
