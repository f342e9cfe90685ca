package com.bellenor.feature.media.model

/** Enum class for video bundle state */
public enum class VideoBundleState {

  /** Pending */
  PENDING,

  /** Uploaded */
  UPLOADED,

  /** Failed */
  FAILED,

  /** Error */
  ERROR,
}
