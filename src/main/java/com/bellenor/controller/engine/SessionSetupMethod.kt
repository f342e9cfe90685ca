package com.bellenor.controller.engine

/**
 * The method used to set up a session.
 */
enum class SessionSetupMethod {

  /**
   * Set up the session by logging in.
   */
  LOGIN,

  /**
   * Recover the session.
   */
  RECOVER,

  /**
   * Re-establish the session.
   */
  ESTABLISH
}
