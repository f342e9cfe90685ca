/*
 * Pages through the server's unanswered payment posts and saves each page locally, at most once
 * per 30 days. execute checks the stored sync time, then calls fetchAndSaveOnePage in a loop. Each
 * page's last post supplies the timestamp and gid cursor for the next request, and the loop stops
 * on an empty or short page. Only after paging ends does it store the sync time and a synced flag,
 * then dispatch UnansweredPaymentsSyncedEvent.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.business.json.JsonPost
import com.bellenor.controller.business.processes.SavePostsProcess
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.posts.UnansweredPaymentsSyncedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.utils.DateUtils

class SyncUnansweredPaymentsTask : CompatCoroutineTask() {

    override suspend fun execute() {
        // A missing value (null) means no sync has been recorded yet, so the task always runs.
        val lastSyncTime = DaoManager.sessionPropertyDao.getLong("unanswered_payments_sync_time")
        // Don't sync again in 30 days once synced.
        if (lastSyncTime != null && lastSyncTime > System.currentTimeMillis() - 30 * DateUtils.DAY_IN_MILLIS) {
            logd { "Unanswered payments are synced recently, skip." }
            return
        }

        // Both cursors start null, so the first request sends neither maxTimestamp nor prevId.
        var maxTimestamp: Long? = null
        var prevId: String? = null
        while (true) {
            // A failed page throws, which ends the task before the sync time below is saved.
            val result = fetchAndSaveOnePage(maxTimestamp, prevId)
            // A page smaller than PAGE_SIZE is taken as the last one. For example, 50 results
            // trigger another request and 49 end the loop. If the final page is exactly full, one
            // more request is made and returns empty.
            if (result.isNullOrEmpty() || result.size < PAGE_SIZE) {
                break
            } else {
                // The next page continues after the oldest post just received, using its timestamp
                // and gid together as the cursor.
                result.last().let { lastPayment ->
                    maxTimestamp = lastPayment.timestamp
                    prevId = lastPayment.gid
                }
            }
        }

        // Runs once paging stops and every page succeeded. This time drives the 30-day
        // skip above.
        DaoManager.sessionPropertyDao.save("unanswered_payments_sync_time", System.currentTimeMillis())
        // This flag is stored beside the time but is not read back by this task.
        DaoManager.sessionPropertyDao.save("unanswered_payments_synced", true)
        dispatchEvent(UnansweredPaymentsSyncedEvent())
    }

    private suspend fun fetchAndSaveOnePage(maxTimestamp: Long?, prevId: String?): List<Post> {
        val get = httpGet("GetUnansweredPayments", "core/v1/posts/unanswered")
            .param("max", PAGE_SIZE)
            .param("type", PostType.PAYMENT)
            .param("includeComments", true)
        // The timestamp is sent as a UTC string, not as raw milliseconds.
        if (maxTimestamp != null) {
            get.param("maxTimestamp", DateUtils.utcTimestampToUtcString(maxTimestamp, true))
        }
        // An empty gid is skipped just like null, so a post without a gid sends only the timestamp
        // cursor.
        if (!prevId.isNullOrEmpty()) {
            get.param("prevId", prevId)
        }
        val response: HttpResponse = send(get)

        // The response JSON is used twice. It is parsed into Post entities, which are returned to
        // drive paging, and each raw array element is passed to smartSavePost; apply returns the
        // parsed list unchanged.
        return JsonPost.toEntityArray(response.json()).apply {
            response.json().asJsonArray.forEach {
                SavePostsProcess.smartSavePost(it)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
