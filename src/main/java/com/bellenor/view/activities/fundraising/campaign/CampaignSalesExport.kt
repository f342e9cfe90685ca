/*
 * Exports one campaign's sales as a suspend function that takes a progress listener and returns
 * the resulting shareable file.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.fundraising.ExportCampaignUseCase
import com.bellenor.sdk.util.file.ShareableFile
import io.ktor.client.content.ProgressListener

private class CampaignSalesExport(
    private val campaign: Campaign,
) : suspend (ProgressListener) -> ShareableFile {
    override suspend fun invoke(listener: ProgressListener): ShareableFile {
        // A new use case is built on each call around the given listener, so every export reports
        // progress separately.
        val useCase: ActionUseCase<ShareableFile> =
            ExportCampaignUseCase(campaign.id, campaign.groupName, listener)
        return useCase.invoke()
    }
}
