/*
 * Updates a campaign's seller image by forwarding the group, campaign and short IDs with an
 * optional image URI to the campaign repository.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateCampaignSellerImageUseCase(
    private val groupId: String,
    private val campaignId: String,
    private val shortId: String,
    private val imageUri: Uri? = null
) : ActionUseCase<Unit>() {

    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        // A null imageUri, the default, is passed on as is; this class gives it no special
        // handling.
        repository.updateCampaignSellerImage(groupId, campaignId, shortId, imageUri)
    }
}
