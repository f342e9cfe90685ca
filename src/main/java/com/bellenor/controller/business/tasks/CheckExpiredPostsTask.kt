/*
 * Finds post summaries whose action is neither expired nor mandatory and whose due time has passed
 * by server time, then marks each such post dirty. A single sync of dirty posts is triggered
 * afterwards, and only when at least one post was found.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.db.schema.generated.views.PostSummariesView
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.ktsql.dsl.lessEq
import com.bellenor.ktsql.dsl.not
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.sync.SyncManager

class CheckExpiredPostsTask : CompatCoroutineTask() {

    override suspend fun execute() {
        val result = ArrayList<String?>()
        // A null due date is excluded. A due time equal to the current server time already counts
        // as passed.
        CoreDatabase
            .from(PostSummariesView)
            .select(PostSummariesView.gid)
            .where(
                PostSummariesView.actionExpired.not() and
                        PostSummariesView.actionMandatory.not() and
                        PostSummariesView.actionDueBy.isNotNull() and
                        (PostSummariesView.actionDueBy lessEq com.bellenor.Runtime.serverTimeMillis())
            )
            .execute(ExpiredPostIdCollector(result))

        for (postId in result) {
            logi { "detect post expired: $postId" }
            DaoManager.postDao.markAsDirty(postId)
        }
        // One trigger covers every post marked above, whatever their number.
        if (result.isNotEmpty()) {
            SyncManager.trigger("SyncDirtyPosts")
        }
    }
}
