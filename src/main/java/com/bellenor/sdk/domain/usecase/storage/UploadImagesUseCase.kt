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
 * [UploadImagesUseCase] is a use case class responsible for handling the logic of uploading one or more images.
 * It takes the provided list of uris and uploads them.
 *
 * @property storageContext The storage context for the upload.
 * @property uploadContext The upload context for the upload.
 * @property uploadType The upload type for the upload.
 * @property uploadUsage The upload usage for the upload.
 * @property uris The list of uris to be uploaded.
 * @property widthLimit The width limit for the upload.
 * @property heightLimit The height limit for the upload.
 */
class UploadImagesUseCase(
    private val storageContext: StorageContext,
    private val uploadContext: UploadContext,
    private val uploadType: UploadType,
    private val uploadUsage: UploadUsage,
    private val uris: List<Uri>,
    private val widthLimit: Int = 0,
    private val heightLimit: Int = 0
): ActionUseCase<List<UploadedImage>>() {

    /**
     * Same lazy Koin lookup as the other storage use cases; nothing is resolved until execute
     * runs.
     */
    private val repository: StorageRepository by SdkKoin.inject()

    /**
     * Uris and limits are forwarded unchanged, including the default limits of 0 and an empty uris
     * list. The returned list is not checked against the number of uris.
     */
    override suspend fun execute() = repository.uploadImages(
        storageContext = storageContext,
        uploadContext = uploadContext,
        uploadType = uploadType,
        uploadUsage = uploadUsage,
        uris = uris,
        widthLimit = widthLimit,
        heightLimit = heightLimit
    )
}
