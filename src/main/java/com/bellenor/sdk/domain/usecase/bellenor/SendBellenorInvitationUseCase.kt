package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SendBellenorInvitationUseCase(
    private val bellenorId: String
) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Each execute call sends the same bellenor id, so reusing this instance repeats the request.
     */
    override suspend fun execute() {
        bellenorRepository.sendInvitation(
            bellenorId = bellenorId,
        )
    }
}
