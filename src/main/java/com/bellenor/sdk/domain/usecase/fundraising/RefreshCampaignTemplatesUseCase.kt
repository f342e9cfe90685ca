/*
 * Triggers a template refresh for one country by passing both constructor values to the
 * repository; execute yields Unit, so nothing refreshed is handed back to the caller.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTemplateRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes campaign templates for a country code.
 */
class RefreshCampaignTemplatesUseCase(
    private val countryCode: String,
    private val avoidMillis: Long = 0L
) : ActionUseCase<Unit>() {
    private val repository: CampaignTemplateRepository by SdkKoin.inject()

    override suspend fun execute() {
        // avoidMillis defaults to 0 and is forwarded unchanged; named arguments keep the String
        // and the Long from being mixed up.
        repository.refreshTemplates(countryCode = countryCode, avoidMillis = avoidMillis)
    }
}
