package com.bellenor.sdk.domain.usecase.storage

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import io.ktor.client.content.ProgressListener
import java.io.File
import org.koin.core.component.inject

/**
 * Download file using specified [sourceUrl] to the [destFile].
 */
class DownloadFileUseCase(
    private val sourceUrl: String,
    private val destFile: File,
    private val progressListener: ProgressListener?
) : ActionUseCase<Unit>() {

    /* Repositories */

    private val storageRepository by SdkKoin.inject<StorageRepository>()

    /* Execution */

    override suspend fun execute() =
        storageRepository.downloadFile(sourceUrl, destFile, progressListener)
}
