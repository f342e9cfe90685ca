package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for sending a nag (reminder) to recipients of a Bellenor event.
 */
class SendBellenorNagUseCase(
    private val bellenorId: String,
    private val text: String,
    private val recipientIds: Set<String> = emptySet(),
    private val tasksOnly: Boolean = false,
) : ActionUseCase<Unit>() {

    /**
     * Koin resolves this lazily on the first execute(), so a missing BellenorRepository binding fails
     * there, not at construction.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // An empty recipientIds set and a false tasksOnly are forwarded unchanged.
        bellenorRepository.sendBellenorNag(
            bellenorId = bellenorId,
            text = text,
            recipientIds = recipientIds,
            tasksOnly = tasksOnly,
        )
    }
}
