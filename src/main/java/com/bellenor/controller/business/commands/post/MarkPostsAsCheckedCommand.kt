package com.bellenor.controller.business.commands.post

import android.content.ContentValues
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.events.posts.PostsReadEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase

class MarkPostsAsCheckedCommand(
    controller: SessionController
) : CoroutineCommand<Unit>(controller) {
    private fun markAllAsRead() {
        val values = ContentValues(1)
        values.put("unread", false)

        // Only rows whose unread column is true are updated; the null event covers all posts.
        val ret = DaoManager.postDao.update(values, "unread", null)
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
        // A failed request throws here, so the local unread flags and the badge stay unchanged.
        send(request)

        markAllAsRead()

        // Clear the posts badge count
        val badgeUseCase: ActionUseCase<Unit> = UpdateBadgeCountsUseCase { it.copy(posts = 0) }
        badgeUseCase.invoke()
    }
}
