package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.storage.ApiUploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedImage

/**
 * Maps file upload responses to domain models.
 */
internal fun ApiUploadedFile.toDomainFile(): UploadedFile =
    UploadedFile(
        fileId = id,
        url = url,
        fileName = name,
        mediaType = mediaType,
        groupId = groupId,
        parentId = parentId,
        sizeBytes = length,
    )

/**
 * Maps upload responses to domain image models.
 */
internal fun ApiUploadedFile.toDomainImage(): UploadedImage =
    UploadedImage(
        fileId = id,
        url = url,
        fileName = name,
        mediaType = mediaType,
        sizeBytes = length?.toInt(),
        width = width,
        height = height,
    )
