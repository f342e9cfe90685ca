/*
 * Streams campaign templates for the country code fixed at construction, handing back the template
 * repository's flow without filtering or mapping.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.repository.CampaignTemplateRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Get campaign templates for the given [countryCode].
 */
class GetCampaignTemplatesUseCase(
    private val countryCode: String,
) : FlowUseCase<List<CampaignTemplate>> {

    /**
     * Koin resolves this lazily on first access, so a missing binding surfaces at the first invoke
     * rather than at construction.
     */
    private val repository: CampaignTemplateRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<CampaignTemplate>> {
        return repository.observeTemplates(countryCode)
    }
}
