/*
 * Records a responder's accept or decline of a bellenor task in the in-memory change set, then
 * notifies listeners and pushes the change to the server. onExecute applies the change first. Only
 * a real change dispatches BellenorChangedEvent and starts PushBellenorTaskResponseCommand, whose
 * callback ends the command.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.BaseCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.memory.BellenorTaskResponseChanges

class CommitBellenorTaskResponseCommand(
  controller: SessionController,
  private val bellenorGid: String,
  private val taskGid: String,
  private val responderGid: String,
  private val accepted: Boolean,
  private val message: String? = null
) : BaseCommand<Void>(controller) {

  /**
   * This is resolved on first use, so the change set is looked up only when the command runs.
   */
  private val mResponseChanges by lazy {
    DaoManager.bellenorDao.getMemoryChanges().getTaskResponseChanges()
  }

  private fun applyChanges(): BellenorTaskResponseChanges.Responding? {
    val existing = mResponseChanges.getResponding(taskGid, responderGid)
    // A repeat with the same accepted flag is a no-op even if the message differs; returning null
    // skips both the event and the push.
    if (existing != null && (existing.isAccepted == accepted)) {
      return null
    }
    val responding = BellenorTaskResponseChanges.Responding(responderGid, accepted, message)
    mResponseChanges.putResponding(taskGid, responding)
    return responding
  }

  override fun onExecute() {
    val responding = applyChanges()
    if (responding != null) {
      dispatchEvent(BellenorChangedEvent(bellenorGid))
      PushBellenorTaskResponseCommand.execute(controller, bellenorGid, taskGid) { error ->
        if (error != null) notifyFailure(error) else notifySuccess()
      }
    } else {
      notifySuccess()
    }
  }
}
