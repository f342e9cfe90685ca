package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.storage.ApiUploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedFile
import com.bellenor.sdk.domain.model.upload.UploadedImage

/**
 * Maps file upload responses to domain models.
 */
internal fun ApiUploadedFile.toDomainFile(): UploadedFile =
    UploadedFile(
        id = id,
        url = url,
        name = name,
        mediaType = mediaType,
        groupId = groupId,
        parentId = parentId,
        length = length,
    )

/**
 * Maps upload responses to domain image models.
 */
internal fun ApiUploadedFile.toDomainImage(): UploadedImage =
    UploadedImage(
        id = id,
        url = url,
        name = name,
        mediaType = mediaType,
        length = length?.toInt(),
        width = width,
        height = height,
    )
