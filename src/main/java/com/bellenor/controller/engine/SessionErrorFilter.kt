package com.bellenor.controller.engine

/**
 * The error filter to check if the error can be accepted.
 */
fun interface SessionErrorFilter {
  /**
   * Check the error is accepted?
   */
  fun accept(error: BellenorError): Boolean
}
