package com.bellenor.sdk.data.network.model.storage

import kotlinx.serialization.Serializable

/**
 * Response model for preparing an upload.
 *
 * @property id Upload identifier.
 * @property uploadUrl Upload URL for the file bytes.
 */
@Serializable
data class ApiPrepareUploadResponse(
    val id: String,
    val uploadUrl: String,
)
