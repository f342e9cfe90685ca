/*
 * Submits a NewComment for one bellenor to BellenorRepository and hands back the resulting
 * Comment, or null.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CreateBellenorCommentUseCase(
    private val bellenorId: String,
    private val request: NewComment,
) : ActionUseCase<Comment?>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * A null from createComment is returned as it is, so callers must handle a missing Comment.
     */
    override suspend fun execute(): Comment? {
        return bellenorRepository.createComment(bellenorId, request)
    }
}
