/*
 * Exposes the template repository's stream for one country code as a FlowUseCase. Callers collect
 * the stream for updates rather than awaiting a single result.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.repository.CampaignTemplateRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveCampaignTemplatesUseCase(
    private val countryCode: String,
) : FlowUseCase<List<CampaignTemplate>> {
    private val repository: CampaignTemplateRepository by SdkKoin.inject()

    /**
     * Emits the repository's list unchanged.
     */
    override operator fun invoke(): Flow<List<CampaignTemplate>> {
        // Each invoke asks the repository again, using the country code fixed at construction.
        return repository.observeTemplates(countryCode)
    }
}
