package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.FrcHomeSectionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the FRC home sections for [countryCode], passing [avoidMillis] on to the repository.
 */
class RefreshFrcHomeSectionsUseCase(
    private val countryCode: String,
    private val avoidMillis: Long = 0L,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first access, so SdkKoin must be started before execute
     * runs, not before construction.
     */
    private val repository: FrcHomeSectionRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.refreshSections(countryCode, avoidMillis)
    }
}
