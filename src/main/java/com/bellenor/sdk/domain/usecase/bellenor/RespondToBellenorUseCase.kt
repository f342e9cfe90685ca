/*
 * Wraps one repository call that records a recipient's acceptance or refusal of a bellenor, along
 * with the source the response came from, as an ActionUseCase that returns nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RespondToBellenorUseCase(
    private val source: EventRespondSource,
    private val bellenorId: String,
    private val recipientId: String,
    private val accepted: Boolean,
    private val message: String? = null,
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Every constructor value is passed through unchanged, and message stays null when the
        // caller omits it; nothing here catches errors, so any exception from the repository
        // leaves execute.
        bellenorRepository.respondToBellenor(
            source = source,
            bellenorId = bellenorId,
            recipientId = recipientId,
            accepted = accepted,
            message = message
        )
    }
}
