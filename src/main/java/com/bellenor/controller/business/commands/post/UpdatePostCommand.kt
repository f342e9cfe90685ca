/*
 * Edits an existing post by filling ComposePostCommand's hooks: a PUT of the whole post as JSON,
 * no video bundle, and a response step that stores the returned post and reports success or
 * failure.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonPost
import com.bellenor.controller.business.processes.SavePostsProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.feature.media.model.entities.VideoBundle
import com.bellenor.model.entities.Post

class UpdatePostCommand(
    controller: SessionController,
    post: Post
) : ComposePostCommand<Void?>(controller, post) {

    override fun buildRequest(post: Post): HttpRequest {
        // The gid in the path names the stored post that the body replaces.
        val path = "core/v1/posts/" + post.gid
        return httpPut("UpdatePost", path)
            .body(JsonPost.toJsonObject(post))
            .build()
    }

    override fun createVideoBundle(post: Post?): VideoBundle? {
        // Returning null means an update attaches no video bundle.
        return null
    }

    override fun handleResponse(response: HttpResponse, post: Post) {
        // PostChangedEvent and success go out only when smartSavePost returns true; otherwise the
        // failure carries error code 8.
        if (SavePostsProcess.smartSavePost(response.json())) {
            val gid: String = post.gid
            dispatchEvent(PostChangedEvent(gid))
            notifySuccess()
        } else {
            notifyFailure(BellenorError(8, "unknown error"))
        }
    }
}
