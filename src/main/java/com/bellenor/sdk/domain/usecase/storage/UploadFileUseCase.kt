package com.bellenor.sdk.domain.usecase.storage

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadFile
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.client.content.ProgressListener
import org.koin.core.component.inject

/**
 * Upload a single file from specified [uri] through the [StorageRepository]
 * and return the uploaded file
 */
class UploadFileUseCase(
    private val storageContext: StorageContext,
    private val uploadContext: UploadContext,
    private val uploadType: UploadType,
    private val uploadUsage: UploadUsage,
    private val uri: Uri,
    private val fileName: String? = null,
    private val folderId: String? = null,
    private val progressListener: ProgressListener? = null,
    private val uploadedListener: (suspend (idx: Int, uploaded: UploadedFile, content: FileContent) -> Unit)? = null
) : ActionUseCase<UploadedFile>() {

    /* Repositories */

    private val repository by SdkKoin.inject<StorageRepository>()

    /* Execution */

    override suspend fun execute() =
        repository.uploadFiles(
            storageContext,
            uploadContext,
            uploadType,
            uploadUsage,
            listOf(UploadFile(uri, fileName)),
            folderId,
            progressListener,
            uploadedListener
        )[0]
}
