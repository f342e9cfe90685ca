package com.bellenor.sdk.domain.usecase.storage

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedImage
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * [UploadImageUseCase] is a use case class responsible for handling the logic of uploading a single image.
 * It takes the uri and widthLimit and heightLimit for the image and uploads it.
 *
 * @property storageContext The storage context for the upload.
 * @property uploadContext The upload context for the upload.
 * @property uploadType The upload type for the upload.
 * @property uploadUsage The upload usage for the upload.
 * @property uri The uri of the image to be uploaded.
 * @property widthLimit The width limit for the upload.
 * @property heightLimit The height limit for the upload.
 */
class UploadImageUseCase(
    private val storageContext: StorageContext,
    private val uploadContext: UploadContext,
    private val uploadType: UploadType,
    private val uploadUsage: UploadUsage,
    private val uri: Uri,
    private val widthLimit: Int = 0,
    private val heightLimit: Int = 0
): ActionUseCase<UploadedImage>() {

    /**
     * Looked up lazily from the SDK's Koin container, so the binding is needed only when execute
     * first touches it.
     */
    private val repository: StorageRepository by SdkKoin.inject()

    /**
     * The single uri is wrapped in a one-element list and only the first result is taken; an empty
     * result list throws IndexOutOfBoundsException. Limits are passed as given, 0 by default.
     */
    override suspend fun execute(): UploadedImage = repository.uploadImages(
        storageContext = storageContext,
        uploadContext = uploadContext,
        uploadType = uploadType,
        uploadUsage = uploadUsage,
        uris = listOf(uri),
        widthLimit = widthLimit,
        heightLimit = heightLimit
    )[0]
}
