/*
 * Fetches the posts for one group id, converts them to Post entities for the caller, and saves
 * each raw JSON element on its own, dispatching one change event when any save reports a change.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPost
import com.bellenor.controller.business.processes.SavePostsProcess
import com.bellenor.controller.events.posts.PostsChangedEvent
import com.bellenor.model.entities.Post

class RetrieveMatchPollsCommand(
    controller: SessionController,
    private val bellenorGid: String
) : CoroutineCommand<List<Post>>(controller) {

    override suspend fun execute(): List<Post> {
        val request = httpGet("RetrieveMatchPolls", "core/v1/posts?bellenorId=$bellenorGid")
        val response = send(request)

        // The non-null assertion throws if toEntityArray returns null, before any element is
        // saved.
        val posts = JsonPost.toEntityArray(response.json())!!
        // map, unlike any, calls smartSavePost on every element; with results [false, true,
        // false], one PostsChangedEvent is dispatched.
        val isSaved = response.json().asJsonArray.map { SavePostsProcess.smartSavePost(it) }
        if (isSaved.any { it }) { dispatchEvent(PostsChangedEvent()) }

        return posts
    }
}
