package com.bellenor.sdk.domain.model.upload

/**
 * An uploaded image as the storage API returns it; only id and url are always known.
 */
data class UploadedImage(
    val id: String,
    val url: String,
    val name: String? = null,
    val mediaType: String? = null,
    val length: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
)
