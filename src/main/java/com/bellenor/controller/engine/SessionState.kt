package com.bellenor.controller.engine

/**
 * The state of connection.
 */
enum class SessionState {

  /**
   * Declaration order fixes ordinals; reordering changes ordinal-based comparisons.
   */
  DISCONNECTED,

  CONNECTING,

  CONNECTED,

  SUSPENDED,

  DISCONNECTING
}
