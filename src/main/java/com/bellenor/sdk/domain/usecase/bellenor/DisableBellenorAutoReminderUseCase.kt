/*
 * Forwards a single bellenor id to the repository's disableAutoReminder call and returns Unit,
 * with nothing added here.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Disables auto-reminder for a bellenor.
 */
class DisableBellenorAutoReminderUseCase(
    private val bellenorId: String
) : ActionUseCase<Unit>() {
    override suspend fun execute() {
        bellenorRepository.disableAutoReminder(bellenorId)
    }

    /**
     * Resolved lazily through SdkKoin when execute first uses it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()
}
