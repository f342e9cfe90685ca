package com.bellenor.controller.engine

/**
 * The class can hold a [Session].
 */
interface SessionOwner {

  /**
   * Get the session owned by this owner.
   */
  val session: Session
}
