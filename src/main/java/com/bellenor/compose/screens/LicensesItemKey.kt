/*
 * Supplies a function object that returns null for whatever item it receives.
 */
package com.bellenor.compose.screens

object LicensesItemKey : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
