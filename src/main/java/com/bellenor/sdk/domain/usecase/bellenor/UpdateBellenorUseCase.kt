/*
 * Fixes a bellenor id, the edit request and two flags at construction, then passes all four in one
 * repository call when execute runs, returning the Bellenor the repository gives back.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.repository.BellenorRepository
import org.koin.core.component.inject

/**
 * Use case for updating an existing bellenor.
 */
class UpdateBellenorUseCase(
    private val bellenorId: String,
    private val request: EditedBellenor,
    private val clearResponses: Boolean = false,
    private val notifyRecipients: Boolean = false,
) : com.bellenor.sdk.domain.usecase.ActionUseCase<Bellenor>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Both flags default to false and are forwarded unchanged, so callers that omit them ask for
     * neither clearing responses nor notifying recipients.
     */
    override suspend fun execute(): Bellenor =
        bellenorRepository.updateBellenor(bellenorId, request, clearResponses, notifyRecipients)
}
