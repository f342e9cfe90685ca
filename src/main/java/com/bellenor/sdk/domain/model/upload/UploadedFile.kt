/*
 * Holds an uploaded file's required id and url, with the other metadata optional.
 */
package com.bellenor.sdk.domain.model.upload

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be missing from decoded input and then stay null.
 */
@Serializable
data class UploadedFile(
    val id: String,
    val url: String,
    val name: String? = null,
    val mediaType: String? = null,
    val groupId: String? = null,
    val parentId: String? = null,
    val length: Long? = null
)
