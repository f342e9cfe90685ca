/*
 * Marks all posts as checked on the server, then mirrors that locally. The PUT is sent first. Only
 * if it returns are plain posts marked read in the database, a read event sent when rows changed,
 * and the posts badge count reset to zero. A failed request leaves local state and badges
 * untouched.
 */
package com.bellenor.controller.business.commands.post

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.posts.PostsReadEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase

class MarkPostsAsCheckedCommand(
    controller: SessionController
) : CoroutineCommand<Unit>(controller) {
    private val postDao: PostDao by SpondroidSdk.diContainer.inject()

    private fun markAllAsRead() {
        // Only unread plain posts are updated; the null event covers all posts.
        val ret = postDao.markAllPlainPostsAsRead()
        if (ret > 0) {
            dispatchEvent(PostsReadEvent(null))
        }
    }

    override suspend fun execute() {
        val request = httpPut(
            "CheckPosts",
            "core/v1/posts/checked"
        )
            .body(JsonObject())
        send(request)

        markAllAsRead()

        // Clear the posts badge count
        val badgeUseCase: ActionUseCase<Unit> = UpdateBadgeCountsUseCase { it.copy(posts = 0) }
        badgeUseCase.invoke()
    }
}
