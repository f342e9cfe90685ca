/*
 * Downloads the user's own group signup requests when the session dirty marker is missing or
 * non-zero. It syncs them into the DAO and resets the marker to 0 before dispatching a change
 * event.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.business.json.JsonGroupSignupRequest
import com.bellenor.controller.events.groups.GroupSignupRequestsChangedEvent
import com.bellenor.model.dao.DaoManager

class SyncGroupSignupRequestsTask : CompatCoroutineTask() {

    override suspend fun execute() {
        val syncDirtyTime = DaoManager.sessionPropertyDao.getLong("group_signup_requests_dirty_time")
        if (syncDirtyTime == null || syncDirtyTime != 0L) {
            val builder = httpGet("GetGroupSignupRequests", "core/v1/groupSignupCode/myRequests")
            val response = send(builder)
            // A reply that does not parse into a list is handled as an empty list.
            val entities = JsonGroupSignupRequest.toEntityArray(response.json()) ?: emptyList()
            DaoManager.groupSignupRequestDao.sync(null, null, entities, null, 0)
            // Resetting the marker after the sync means a failure in the fetch or the sync leaves
            // the marker dirty, so the next run tries again.
            DaoManager.sessionPropertyDao.save("group_signup_requests_dirty_time", 0L)
            dispatchEvent(GroupSignupRequestsChangedEvent())
        } else {
            logi("no need to sync group signup requests")
        }
    }
}
