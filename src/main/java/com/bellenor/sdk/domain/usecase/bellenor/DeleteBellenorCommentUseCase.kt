/*
 * Removes one comment by passing the bellenor id and comment id straight to the repository, adding
 * no checks of its own.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Deletes a comment from a bellenor.
 */
class DeleteBellenorCommentUseCase(
    private val bellenorId: String,
    private val commentId: String
) : ActionUseCase<Unit>() {
    override suspend fun execute() {
        bellenorRepository.deleteComment(bellenorId, commentId)
    }

    /**
     * Lazy Koin lookup; the first execute call resolves it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()
}
