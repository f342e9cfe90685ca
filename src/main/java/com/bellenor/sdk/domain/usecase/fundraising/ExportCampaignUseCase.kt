/*
 * Exports one campaign as a spreadsheet: it names a temporary download file, has the repository
 * write the export into it, then returns that file.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.file.ShareableFile
import io.ktor.client.content.ProgressListener
import org.koin.core.component.inject

class ExportCampaignUseCase(
    private val campaignId: String,
    private val campaignName: String,
    private val progressListener: ProgressListener?,
) : ActionUseCase<ShareableFile>() {

    private val context: Context by SdkKoin.inject()
    private val campaignRepository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute(): ShareableFile {
        // A null safe name falls back to the id, so id c42 with no usable name gives c42.xlsx.
        val filename = (FileUtil.safeFileName(campaignName) ?: campaignId) + ".xlsx"
        val tempFile = ShareableFile.forDownload(context, filename)
        // If this throws, execute throws too and no file is returned.
        campaignRepository.exportCampaign(campaignId, tempFile.file, progressListener)
        return tempFile
    }
}
