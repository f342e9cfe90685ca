package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshBellenorSeenUseCase(private val bellenorId: String) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // No check on bellenorId here; whatever id was given goes straight to the repository.
        bellenorRepository.refreshBellenorSeen(bellenorId)
    }
}
