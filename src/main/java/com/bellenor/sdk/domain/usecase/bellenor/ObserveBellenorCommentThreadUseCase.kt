/*
 * Streams one comment thread, keyed by a bellenor id and a root comment id that are both fixed at
 * construction, straight from the repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveBellenorCommentThreadUseCase(
    private val bellenorId: String,
    private val rootCommentId: String,
) : FlowUseCase<Comment?> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * The element type is nullable, so collectors must handle a null Comment.
     */
    override operator fun invoke(): Flow<Comment?> = bellenorRepository.observeCommentThread(bellenorId, rootCommentId)
}
