package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Flow-based use case for retrieving products.
 *
 * Supports two modes via [isCampaignId]:
 * - `true`: [id] is treated as a campaign ID
 * - `false`: [id] is treated as a template ID
 *
 * @param id The ID to retrieve products for
 * @param isCampaignId If true, treats [id] as a campaign ID; if false, treats it as a template ID
 */
class RetrieveProductsUseCase(
    private val id: String,
    private val isCampaignId: Boolean
) : FlowUseCase<CampaignProducts?> {

    /**
     * Injected lazily, so SdkKoin must be started before the first invoke.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<CampaignProducts?> {
        // The flag is fixed at construction and each invoke returns a fresh repository flow, so
        // switching between campaign and template IDs needs a new use case instance.
        return if (isCampaignId) {
            repository.observeProductsByCampaignId(id)
        } else {
            repository.observeProductsByTemplateId(id)
        }
    }
}
