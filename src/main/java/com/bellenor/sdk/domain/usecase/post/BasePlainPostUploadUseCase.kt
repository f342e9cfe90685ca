package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.copy

/** Uploads the local attachments of a plain post, then creates or updates the post with their remote URLs. */
abstract class BasePlainPostUploadUseCase(
    private val isNew: Boolean,
    private val request: EditedPlainPost,
) : BasePostUploadUseCase<PlainPost>() {

    override suspend fun execute(): PlainPost {
        if (!isNew && !request.isChanged(EditedPlainPost::attachments)) {
            return executeAfterUpload(request)
        }
        val attachments = uploadAttachments(request.groupId, request.attachments)
        return executeAfterUpload(request.copy(attachments = attachments))
    }

    abstract suspend fun executeAfterUpload(request: EditedPlainPost): PlainPost
}
