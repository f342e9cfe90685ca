/*
 * Provides profile use cases with a shared step that turns an optional image URI into a URL
 * string. Local URIs are uploaded through the storage repository, and remote ones pass through
 * unchanged.
 */
package com.bellenor.sdk.domain.usecase.profile

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Base class for use cases that deal with a profile image
 */
abstract class ProfileImageUseCase<R>(
    private val imageUri: Uri?
): ActionUseCase<R>() {
    /**
     * Resolved lazily from the SDK's Koin container on first access, so it is only looked up when
     * a local image is actually uploaded.
     */
    private val storageRepository by SdkKoin.inject<StorageRepository>()

    // Uploads a local image and returns its URL; remote (http) URIs are returned unchanged.
    suspend fun uploadImage(): String? {
        // A null imageUri yields null without touching the repository.
        return imageUri?.let {
            // A missing scheme counts as local, and the prefix check matches both http and https.
            if (it.scheme?.startsWith("http") != true) {
                // Uploads as a personal profile image limited to 640 by 640, and takes element 0
                // because exactly one URI is sent.
                val uploadedImage = storageRepository.uploadImages(
                    storageContext = StorageContext.personal(),
                    uploadContext = UploadContext.PERSONAL,
                    uploadType = UploadType.IMAGE,
                    uploadUsage = UploadUsage.PROFILE_IMAGE,
                    uris = listOf(it),
                    widthLimit = 640,
                    heightLimit = 640
                )[0]
                uploadedImage.url
            } else {
                it.toString()
            }
        }
    }
}
