package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.SendBellenorInvitationUseCase

internal class BellenorPageBellenorInvitationSender(private val bellenor: Bellenor) {
    suspend operator fun invoke() {
        // Only the bellenor's id reaches the use case, fixed at construction.
        SendBellenorInvitationUseCase(bellenor.id).invoke()
    }
}
