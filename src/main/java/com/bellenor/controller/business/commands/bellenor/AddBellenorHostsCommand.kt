/*
 * Adds profile gids to the host set of a bellenor that is stored locally. It merges them with the
 * hosts already stored, then passes the full set to UpdateBellenorHostsCommand, which runs in the
 * same coroutine.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao

class AddBellenorHostsCommand(
  controller: SessionController,
  private val mBellenorGid: String,
  private val mNewProfileGids: Set<String>
) : CoroutineCommand<Unit>(controller) {

  private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

  override suspend fun execute() {
    // If the bellenor is not stored locally, nothing is sent.
    bellenorDao.getBellenorById(mBellenorGid) ?: return
    val hostGids = bellenorDao.getBellenorHosts(mBellenorGid).map { it.profileId }.toMutableSet()
    // The set union drops duplicates: stored {a, b} plus new {b, c} gives {a, b, c}, so re-adding
    // an existing host adds nothing to the set sent.
    hostGids += mNewProfileGids
    UpdateBellenorHostsCommand(controller, mBellenorGid, hostGids).execute()
  }
}
