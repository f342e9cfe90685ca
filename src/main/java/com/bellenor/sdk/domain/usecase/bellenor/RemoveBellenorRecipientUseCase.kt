/*
 * Removes one recipient from one Bellenor through the repository, with both ids fixed when the use
 * case is built.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class RemoveBellenorRecipientUseCase(
    private val bellenorId: String,
    private val recipientId: String
) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Passes both ids on unchanged and catches nothing, so any failure from the repository leaves
     * execute.
     */
    override suspend fun execute() {
        bellenorRepository.removeRecipient(
            bellenorId = bellenorId,
            recipientId = recipientId
        )
    }
}
