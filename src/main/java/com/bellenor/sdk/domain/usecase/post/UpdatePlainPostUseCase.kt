/*
 * Edits an existing plain post on the shared upload base with isNew set to false;
 * executeAfterUpload sends this post id and the request it receives to the repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.PlainPost

class UpdatePlainPostUseCase(
    private val postId: String,
    request: EditedPlainPost,
) : BasePlainPostUploadUseCase(isNew = false, request) {
    override suspend fun executeAfterUpload(request: EditedPlainPost): PlainPost {
        return postRepository.updatePlainPost(postId, request)
    }
}
