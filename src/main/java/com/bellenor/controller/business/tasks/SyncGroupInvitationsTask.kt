/*
 * Downloads the user's group invitations when a session property marks them dirty. It syncs them
 * into the invitation DAO and saves their contact persons as profiles. It then resets the marker
 * to 0 and dispatches an event.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.business.json.JsonGroupInvitation
import com.bellenor.controller.events.groups.GroupInvitationsChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Profile

class SyncGroupInvitationsTask : CompatCoroutineTask() {

    override suspend fun execute() {
        val syncDirtyTime = DaoManager.sessionPropertyDao.getLong("group_invitations_dirty_time")
        // A missing value or any non-zero value triggers a fetch. Only an explicit 0 counts as
        // clean.
        if (syncDirtyTime == null || syncDirtyTime != 0L) {
            val builder = httpGet("GetGroupInvitations", "core/v1/groups/group-invitations")
            val response = send(builder)
            // A reply that does not parse into a list is handled as no invitations.
            val entities = JsonGroupInvitation.toEntityArray(response.json()) ?: emptyList()
            DaoManager.groupInvitationDao.sync(null, null, entities, null, 0)
            if (entities.isNotEmpty()) {
                // Contact persons are joined into one map, and its keys are then used to clear the
                // dirty marks of the profiles just saved.
                val contactPersons: MutableMap<String, Profile> = HashMap(entities.size)
                for (entity in entities) entity.contactPerson?.join(contactPersons)
                DaoManager.profileDao.save(contactPersons.values)
                DaoManager.profileDao.clearDirtyMark(contactPersons.keys)
            }

            // The marker is reset only after all writes. If an earlier step throws, it stays
            // non-zero, so the next run fetches again.
            DaoManager.sessionPropertyDao.save("group_invitations_dirty_time", 0L)
            dispatchEvent(GroupInvitationsChangedEvent())
        } else {
            logi("no need to sync group invitations")
        }
    }
}
