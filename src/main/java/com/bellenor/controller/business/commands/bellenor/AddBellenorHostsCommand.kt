package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.dao.DaoManager

class AddBellenorHostsCommand(
  controller: SessionController,
  private val mBellenorGid: String,
  private val mNewProfileGids: Set<String>
) : CoroutineCommand<Unit>(controller) {

  override suspend fun execute() {
    // If the bellenor is not stored locally, nothing is sent.
    val bellenor = DaoManager.bellenorDao.get(mBellenorGid, 0x100) ?: return
    // A set, so new gids already hosting collapse, and the full merged host list is sent.
    val hostGids = (bellenor.hosts?.map { it.profileGid } ?: emptyList()).toMutableSet()
    hostGids += mNewProfileGids
    UpdateBellenorHostsCommand(controller, mBellenorGid, hostGids).execute()
  }
}
