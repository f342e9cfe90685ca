/*
 * Creates a plain post. isNew = true makes the base class run its upload path for every request
 * before createPlainPost receives the rewritten one.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.PlainPost

class CreatePlainPostUseCase(
    request: EditedPlainPost,
) : BasePlainPostUploadUseCase(isNew = true, request) {
    override suspend fun executeAfterUpload(request: EditedPlainPost): PlainPost {
        return postRepository.createPlainPost(request)
    }
}
