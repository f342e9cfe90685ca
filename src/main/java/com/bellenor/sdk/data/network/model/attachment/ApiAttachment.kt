/*
 * Holds one attachment as read from the network, decoded by kotlinx.serialization with an ISO-8601
 * timestamp.
 */
package com.bellenor.sdk.data.network.model.attachment

import com.bellenor.sdk.domain.model.attachment.AttachmentType
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only mediaType has a default, so JSON may omit it; every other field is required.
 */
@Serializable
data class ApiAttachment(
    val id: String,
    val type: AttachmentType,
    val title: String,
    val media: String,
    @Serializable(with = InstantIso8601Serializer::class) val timestamp: Instant,
    val mediaType: String? = null,
)
