package com.bellenor.sdk.domain.usecase.storage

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
 * [UploadFilesUseCase] is a use case class responsible for handling the logic of uploading one or more files.
 * It takes the provided list of files and uploads them. It can receive an optional progress listener to track
 * the upload progress and an uploaded listener for actions to be taken after each file is successfully uploaded.
 *
 * @property storageContext The storage context for the upload.
 * @property uploadContext The upload context for the upload.
 * @property uploadType The upload type for the upload.
 * @property uploadUsage The upload usage for the upload.
 * @property files The list of files to be uploaded.
 * @property folderId The folder id for the upload.
 * @property progressListener Optional listener to track the upload progress.
 * @property uploadedListener Optional listener for actions to be taken after each file is uploaded.
 */
class UploadFilesUseCase(
    private val storageContext: StorageContext,
    private val uploadContext: UploadContext,
    private val uploadType: UploadType,
    private val uploadUsage: UploadUsage,
    private val files: List<UploadFile>,
    private val folderId: String? = null,
    private val progressListener: ProgressListener? = null,
    private val uploadedListener: (suspend (index: Int, uploadedFile: UploadedFile, content: FileContent) -> Unit)? = null
): ActionUseCase<List<UploadedFile>>() {

    /**
     * Resolved lazily through the SDK's Koin container on first access, so the repository binding
     * must be registered before execute runs, not before this use case is constructed.
     */
    private val repository: StorageRepository by SdkKoin.inject()

    /**
     * All arguments go to the repository unchanged. Null listeners and a null folderId are
     * forwarded as null, and an empty files list is not short-circuited here; the result is
     * whatever the repository returns.
     */
    override suspend fun execute() = repository.uploadFiles(
        storageContext = storageContext,
        uploadContext = uploadContext,
        uploadType = uploadType,
        uploadUsage = uploadUsage,
        files = files,
        folderId = folderId,
        progressListener = progressListener,
        uploadedListener = uploadedListener
    )
}
