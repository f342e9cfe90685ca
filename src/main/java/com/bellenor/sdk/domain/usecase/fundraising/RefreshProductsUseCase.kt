/*
 * Refreshes products for one id, with the boolean flag choosing which repository refresh runs; the
 * same id string is sent to either call.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the products of a campaign ([isCampaignId] true) or of a campaign template
 * ([CampaignRepository.refreshProductsByCampaignId] / [CampaignRepository.refreshProductsByTemplateId]).
 */
class RefreshProductsUseCase(
    private val id: String,
    private val isCampaignId: Boolean,
) : ActionUseCase<Unit>() {

    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The id is not checked against the flag: true routes it to the campaign refresh, false to
        // the template refresh.
        if (isCampaignId) {
            repository.refreshProductsByCampaignId(id)
        } else {
            repository.refreshProductsByTemplateId(id)
        }
    }
}
