package com.bellenor.feature.media.model

/** An enum class that enumerates all attached types of video. */
public enum class VideoAttachedType {
  /** Posts */
  POST,

  /** Events */
  EVENT,
}
