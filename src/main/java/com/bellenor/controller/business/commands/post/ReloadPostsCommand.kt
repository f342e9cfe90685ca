/*
 * Clears stored post sync versions so posts will be loaded again. A null postType resets the
 * plain, payment and poll kinds; otherwise only the matching kind is reset. It then dispatches
 * PostsResetEvent with the same type and reports success.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CompatAsyncCommand
import com.bellenor.controller.events.posts.PostsResetEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.post.PostType

class ReloadPostsCommand(private val postType: PostType? = null) : CompatAsyncCommand<Boolean>() {

    override fun onExecute() {
        if (postType == null || postType == PostType.PLAIN) {
            DaoManager.sessionPropertyDao.save("plain_posts_sync_version", null as Long?)
        }

        if (postType == null || postType == PostType.PAYMENT) {
            DaoManager.sessionPropertyDao.save("payment_posts_sync_version", null as Long?)
            // Only the payment branch also removes a timestamp key besides its version.
            DaoManager.sessionPropertyDao.delete("unanswered_payments_sync_time")
        }

        if (postType == null || postType == PostType.POLL) {
            DaoManager.sessionPropertyDao.save("poll_posts_sync_version", null as Long?)
        }

        dispatchEvent(PostsResetEvent(postType))
        notifySuccess(true)
    }
}
