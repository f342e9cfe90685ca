/*
 * A key function that ignores its argument and always returns null.
 */
package com.bellenor.compose.screens

private object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
