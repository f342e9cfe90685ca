/*
 * Fetches one page of unanswered posts of one type and returns them parsed, without storing them.
 * Paging uses an optional upper timestamp and an optional previous id, and either is omitted when
 * absent.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPost
import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.utils.DateUtils

/**
 * /posts/unanswered
 */
class GetUnansweredPostsCommand(
    controller: SessionController,
    val type: PostType,
    val includeComments: Boolean,
    val maxSize: Int,
    val maxTimestamp: Long?,
    val prevId: String?
) : CoroutineCommand<List<Post>>(controller) {
    override suspend fun execute(): List<Post> {
        val request = httpGet(
            "GetUnansweredPosts",
            "core/v1/posts/unanswered"
        )
            .param("max", maxSize)
            .param("type", type)
            .param("includeComments", includeComments)

        val lastTimestamp = maxTimestamp
        if (lastTimestamp != null) {
            // The epoch value is sent as a UTC date string rather than a number.
            request.param("maxTimestamp", DateUtils.utcTimestampToUtcString(lastTimestamp, true))
        }

        // An empty prevId is treated like null, so the parameter is omitted.
        if (prevId != null && prevId.isNotEmpty()) {
            request.param("prevId", prevId)
        }

        val response = send(request)
        // A malformed or empty response is handled by JsonPost's parser.
        return JsonPost.toEntityArray(response.json())
    }
}
