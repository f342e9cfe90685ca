/*
 * Immutable pair of image URLs for a match result, with a version number.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class MatchResultImage(
    val previewImageUrl: String,
    val shareableImageUrl: String,
    val version: Int,
)
