/*
 * Holds the id of one upload. @Keep stops code shrinking from removing or renaming this class.
 */
package com.bellenor.feature.media.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
public data class UploadedVideo(
  public val uploadId: String,
)
