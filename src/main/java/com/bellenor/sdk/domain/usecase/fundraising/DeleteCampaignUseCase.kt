/*
 * Deletes one campaign by handing the constructor's id to the campaign repository, and yields no
 * value.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DeleteCampaignUseCase(private val campaignId: String) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin when execute first reads it.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.deleteCampaign(campaignId)
    }
}
