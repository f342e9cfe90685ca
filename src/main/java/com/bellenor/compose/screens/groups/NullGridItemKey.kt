/*
 * A key function that returns null for every item, whatever that item is.
 */
package com.bellenor.compose.screens.groups

internal object NullGridItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
