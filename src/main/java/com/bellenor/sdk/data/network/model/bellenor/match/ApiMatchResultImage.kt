/*
 * Serializable network model carrying a match result's preview and shareable image URLs together
 * with an integer version.
 */
package com.bellenor.sdk.data.network.model.bellenor.match

import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchResultImage(
    val previewImageUrl: String,
    val shareableImageUrl: String,
    val version: Int,
)
