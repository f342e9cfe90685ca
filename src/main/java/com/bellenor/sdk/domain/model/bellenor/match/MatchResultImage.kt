/*
 * Holds preview and shareable image URLs for a match result, plus an integer version.
 */
package com.bellenor.sdk.domain.model.bellenor.match

data class MatchResultImage(
    val previewImageUrl: String,
    val shareableImageUrl: String,
    val version: Int,
)
