/*
 * Exports a bellenor to a shareable .xlsx file. It builds a file name, creates a download target,
 * lets the repository write the export into it, and then returns that file.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.file.FileUtil
import com.bellenor.sdk.util.file.ShareableFile
import io.ktor.client.content.ProgressListener
import org.koin.core.component.inject

internal class ExportBellenorUseCase(
    private val bellenorId: String,
    private val bellenorName: String,
    private val progressListener: ProgressListener?
): ActionUseCase<ShareableFile>() {
    private val context: Context by SdkKoin.inject()
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): ShareableFile {
        // This shadows the constructor value. When safeFileName returns null, the bellenor id is
        // used, so the file always gets a name.
        val bellenorName = FileUtil.safeFileName(bellenorName) ?: bellenorId
        // For example, id b42 with a name that has no safe form gives b42.xlsx.
        val filename = "${bellenorName}.xlsx"
        val file = ShareableFile.forDownload(context, filename)
        // The listener may be null and is passed as given. The file is returned only after this
        // call finishes, so a failure here propagates out of execute.
        bellenorRepository.exportBellenor(bellenorId, file.file, progressListener)
        return file
    }
}
