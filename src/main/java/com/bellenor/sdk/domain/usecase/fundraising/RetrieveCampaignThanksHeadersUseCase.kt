/*
 * Fetches one campaign's thanks headers by passing the ID given at construction to the campaign
 * repository and returning its list unchanged.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetrieveCampaignThanksHeadersUseCase(
    private val campaignId: String
) : ActionUseCase<List<String>>() {

    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute(): List<String> {
        return repository.getCampaignThanksHeaders(campaignId)
    }
}
