/*
 * Describes one upload: file details, upload target and local URI. Both remote URLs start null and
 * may be set later, and @Volatile makes such writes visible across threads.
 */
package com.bellenor.feature.media.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public data class UploadInfo(
  public val filename: String,
  public val width: Int,
  public val height: Int,
  public val duration: Long,
  public val uploadId: String,
  public val uploadUrl: String,
  public val localMediaUri: String,
  @Volatile
  public var remoteMediaUrl: String? = null,
  @Volatile
  public var remoteThumbnailUrl: String? = null,
)
