/*
 * Refreshes a post of any type and returns that type to the caller. The companion object holds the
 * log text and the three-step write that the transaction runs.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.http.HttpStatusCode

/**
 * Fetches a post (any [PostType]), persists it and its list entries inside a transaction, and sends
 * a [PostChangedEvent]. A post that is not found or forbidden is deleted locally before the error
 * is rethrown.
 */
internal class RefreshPostAction(
    private val repository: PostRepositoryImpl,
    private val postId: String,
) {
    suspend operator fun invoke(): PostType {
        val post =
            try {
                repository.postApi.getPost(postId)
            } catch (e: ApiFailureException) {
                // Only 404 and 403 trigger local deletion. Other API statuses, and exceptions of
                // any other type, propagate with local data untouched. In every case the error is
                // rethrown, so callers still see the failure after deletion.
                if (e.status == HttpStatusCode.NotFound || e.status == HttpStatusCode.Forbidden) {
                    repository.logger.info { postNotFoundMessage(postId) }
                    repository.onPostDeleted(postId, false)
                }
                throw e
            }
        // Mapping depends on Me.profileId as read at this moment.
        val dbPostWithRelations = post.toDbPostWithRelations(Me.profileId)
        repository.transactionManager.transaction {
            savePostAndListEntries(repository, dbPostWithRelations)
        }
        // The event type comes from the mapped database post, while the return value comes from
        // the API post.
        EventBus.send(PostChangedEvent(dbPostWithRelations.post.type, postId))
        return post.type
    }

    companion object {
        fun postNotFoundMessage(postId: String): String = "post not found, delete it: $postId"

        fun savePostAndListEntries(
            repository: PostRepositoryImpl,
            dbPostWithRelations: DbPostWithRelations,
        ) {
            // Saving the post, then deleting its old list entries, then inserting the new ones
            // replaces the entries rather than adding to them, and all three steps run in the
            // caller's transaction.
            repository.savePostWithRelations(dbPostWithRelations)
            repository.deleteListEntries(dbPostWithRelations)
            repository.insertListEntries(dbPostWithRelations)
        }
    }
}
