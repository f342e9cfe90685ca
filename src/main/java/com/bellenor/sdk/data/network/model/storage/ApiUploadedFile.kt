package com.bellenor.sdk.data.network.model.storage

import kotlinx.serialization.Serializable

/**
 * Uploaded file metadata.
 */
@Serializable
data class ApiUploadedFile(
    val id: String,
    val url: String,
    val name: String? = null,
    val mediaType: String? = null,
    val groupId: String? = null,
    val parentId: String? = null,
    val length: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
)
