/*
 * Maps an ApiAttachment to the domain Attachment, renaming media to mediaUrl and mediaType to
 * mimeType, and turning timestamp into epoch milliseconds.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.attachment.ApiAttachment
import com.bellenor.sdk.domain.model.attachment.Attachment

fun ApiAttachment.toDomain(): Attachment =
    Attachment(
        id = id,
        title = title,
        type = type,
        mediaUrl = media,
        epochMillis = timestamp.toEpochMilliseconds(),
        mimeType = mediaType,
    )
