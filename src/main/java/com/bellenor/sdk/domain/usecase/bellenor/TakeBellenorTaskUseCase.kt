package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class TakeBellenorTaskUseCase(
    private val bellenorId: String,
    private val taskId: String,
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The arguments are positional and both are Strings, so swapping bellenorId and taskId would
        // still compile.
        bellenorRepository.takeTask(bellenorId, taskId)
    }
}
