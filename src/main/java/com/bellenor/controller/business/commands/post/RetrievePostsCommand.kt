/*
 * Fetches one page of posts with a GET and turns the JSON reply into Post entities; max and
 * includeComments are always sent, while type, maxTimestamp, prevId, groupId and subgroupId are
 * added only when non-null, so a null leaves that filter off the query.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPost
import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.model.post.PostType

class RetrievePostsCommand(
    controller: SessionController,
    private val type: PostType?,
    private val max: Int,
    private val maxTimestamp: String?,
    private val prevId: String?,
    private val groupId: String? = null,
    private val subgroupId: String? = null,
    private val includeComments: Boolean = true,
) : CoroutineCommand<ArrayList<Post>>(controller) {

    override suspend fun execute(): ArrayList<Post> {
        val path = "core/v1/posts"
        val builder = httpGet("GetPosts", path)
        // max is passed through as given, with no range check here.
        builder.param("max", max)
        builder.param("includeComments", includeComments)
        if (type != null) {
            builder.param("type", type.toProtocolString())
        }
        if (maxTimestamp != null) {
            builder.param("maxTimestamp", maxTimestamp)
        }
        if (prevId != null) {
            builder.param("prevId", prevId)
        }
        if (groupId != null) {
            builder.param("groupId", groupId)
        }
        if (subgroupId != null) {
            // The query key is spelled subGroupId, with a capital G, unlike the property name.
            builder.param("subGroupId", subgroupId)
        }
        val response = send(builder)
        return JsonPost.toEntityArray(response.json())
    }
}
