/*
 * Drops a membership from the local store only, with no server request. It then tells listeners
 * whether the whole group went away or only changed, and queues a GroupChanged unsolved change.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.UnsolvedChange
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent

class RemoveLocalMembershipCommand(controller: SessionController, private val mMembershipGid: String) :
    CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // An unknown membership gid makes the command a silent no-op, with no event and nothing
        // queued.
        val backup = DaoManager.membershipDao.get(mMembershipGid, 0) ?: return
        // The row is deleted first, but the loaded copy is kept so that groupGid and isBehalfByMe
        // can be read afterwards.
        DaoManager.membershipDao.delete(backup)
        val groupGid = backup.groupGid
        if (backup.isBehalfByMe) {
            val groupSummary = DaoManager.groupSummaryDao.get(groupGid)
            // When isBehalfByMe is set, a missing or invisible group summary is reported as a
            // deletion; otherwise listeners see only a change.
            if (groupSummary == null || !groupSummary.isVisible) {
                // fully removed group when behalfByMe
                dispatchEvent(GroupDeletedEvent(groupGid!!, false))
            } else {
                dispatchEvent(GroupChangedEvent(groupGid!!))
            }
        } else {
            dispatchEvent(GroupChangedEvent(groupGid!!))
        }
        SubmitUnsolvedChangesProcess.submit(UnsolvedChange.GroupChanged(groupGid))
    }
}
