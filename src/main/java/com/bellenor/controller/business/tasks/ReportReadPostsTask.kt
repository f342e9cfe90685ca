/*
 * Reports to the server the posts flagged both markingAsRead and unread, then clears those flags
 * and lowers the posts badge count. The server is called first, so a failed request leaves the
 * posts flagged for a later run.
 */
package com.bellenor.controller.business.tasks

import com.google.gson.JsonArray
import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.posts.PostReadEvent
import com.bellenor.controller.events.posts.PostsReadEvent
import com.bellenor.db.schema.generated.tables.PostsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase
import java.net.HttpURLConnection

class ReportReadPostsTask : CompatCoroutineTask() {

    /**
     * Called only with a non-empty set. Each id gets its own update. One id dispatches
     * PostReadEvent, and several dispatch PostsReadEvent with a copy of the set.
     */
    private fun markAsReported(ids: Set<String>) {
        for (id in ids) {
            CoreDatabase.update(PostsTable) {
                set(PostsTable.markingAsRead, false)
                set(PostsTable.unread, false)
                where { PostsTable.gid eq id }
            }
        }
        if (ids.size == 1) {
            dispatchEvent(PostReadEvent(ids.first()))
        } else {
            dispatchEvent(PostsReadEvent(HashSet(ids)))
        }
    }

    /**
     * The LinkedHashMap keeps the ids in row order.
     */
    private fun queryIdTypesToReport(): Map<String, PostType> {
        val result = LinkedHashMap<String, PostType>()
        CoreDatabase
            .from(PostsTable)
            .select(PostsTable.gid, PostsTable.postType)
            .where(PostsTable.markingAsRead and PostsTable.unread)
            .execute(ReadPostTypeCollector(result))
        return result
    }

    private suspend fun report(ids: Set<String>) {
        try {
            val request = httpPost("ReportReadPosts", "core/v1/posts/markAsRead")
                .body(JsonArray().apply {
                    for (id in ids) {
                        add(id)
                    }
                })
            send(request)
        } catch (e: BellenorException) {
            val error = e.bellenorError
            // 404 and 403 let execution continue, so those posts are cleared like reported ones.
            // Any other error leaves execute before markAsReported runs, so the flags stay set.
            when (error.code) {
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    // treated as reported
                }
                else -> throw e
            }
        }
    }

    override suspend fun execute() {
        val idTypeMap = queryIdTypesToReport()
        if (idTypeMap.isEmpty()) {
            return
        }
        val ids = idTypeMap.keys
        // All ids go in one request.
        report(ids)
        markAsReported(ids)
        // Only PLAIN posts lower the badge. For example, three posts with two PLAIN and a badge of
        // 1 give 0 rather than -1.
        val reportCount = idTypeMap.values.count { it == PostType.PLAIN }
        if (reportCount > 0) {
            UpdateBadgeCountsUseCase {
                it.copy(posts = 0.coerceAtLeast(it.posts - reportCount))
            }()
        }
    }
}
