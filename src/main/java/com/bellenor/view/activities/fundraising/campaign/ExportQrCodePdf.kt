/*
 * Builds an ExportQRCodePdfUseCase from the sales link code and the activity's campaign group
 * name, which is null without a campaign. It then invokes the use case and returns the shareable
 * file, reporting progress to the listener.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.usecase.fundraising.ExportQRCodePdfUseCase
import com.bellenor.sdk.util.file.ShareableFile
import io.ktor.client.content.ProgressListener

internal suspend fun exportQrCodePdf(
    salesInfo: Campaign.SalesInfo,
    activity: CampaignPageActivity,
    listener: ProgressListener
): ShareableFile = ExportQRCodePdfUseCase(
    salesInfo.salesLinkCode,
    activity.campaign?.groupName,
    listener
)()
