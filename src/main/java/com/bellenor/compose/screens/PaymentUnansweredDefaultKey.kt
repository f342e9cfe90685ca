/*
 * Ignores its argument and returns null for every input it receives.
 */
package com.bellenor.compose.screens

object PaymentUnansweredDefaultKey : (Any?) -> Any? {
  override fun invoke(p1: Any?): Nothing? = null
}
