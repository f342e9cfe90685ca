/*
 * Passes a bellenor id, comment id and emoji to BellenorRepository.changeCommentReaction as a
 * suspending action with no result.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class ChangeBellenorCommentReactionUseCase(
    private val bellenorId: String,
    private val commentId: String,
    private val emoji: String,
) : ActionUseCase<Unit>() {
    /**
     * Lazily resolved from SdkKoin when execute first reads it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.changeCommentReaction(bellenorId, commentId, emoji)
    }
}
