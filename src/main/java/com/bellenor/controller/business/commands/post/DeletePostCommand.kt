package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.usecase.post.OnPostDeletedUseCase

/**
 * Deletes a post on the server, then removes it locally as a deleted post activity does.
 */
class DeletePostCommand(
    controller: SessionController,
    private val postGid: String,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        send(httpDelete("DeletePost", "core/v1/posts/$postGid"))
        OnPostDeletedUseCase(postGid)()
    }
}
