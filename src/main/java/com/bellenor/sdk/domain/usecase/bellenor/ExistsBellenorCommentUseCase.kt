/*
 * Checks whether a comment exists on a bellenor by giving both ids to the injected repository and
 * returning its answer unchanged.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class ExistsBellenorCommentUseCase(
    private val bellenorId: String,
    private val commentId: String
): ActionUseCase<Boolean>() {
    /**
     * Resolved lazily from SdkKoin the first time execute reads it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        return bellenorRepository.existsBellenorComment(bellenorId, commentId)
    }
}
