/*
 * Builds a download file named after the campaign, or after the sales link code, and has the
 * campaign repository write the exported QR code PDF into it. Progress goes to the optional
 * listener, and the same file is returned once the repository call completes.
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

/**
 * Exports the QR code PDF for the given sales link code into a downloadable file.
 */
internal class ExportQRCodePdfUseCase(
    private val salesLinkCode: String,
    private val campaignName: String?,
    private val progressListener: ProgressListener?,
) : ActionUseCase<ShareableFile>() {
    private val context: Context by SdkKoin.inject()
    private val campaignRepository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute(): ShareableFile {
        // When safeFileName yields null, the sales link code is used instead; with code ABC the
        // file becomes ABC.pdf.
        val safeName = FileUtil.safeFileName(campaignName) ?: salesLinkCode
        val pdfName = safeName + ".pdf"
        val outputFile = ShareableFile.forDownload(context, pdfName)
        // Writes into the same file object that is returned, so callers get the path the PDF was
        // written to.
        campaignRepository.exportQRCodePdf(salesLinkCode, outputFile.file, progressListener)
        return outputFile
    }
}
