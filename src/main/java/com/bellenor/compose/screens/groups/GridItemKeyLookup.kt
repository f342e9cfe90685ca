/*
 * Turns a key function that works on items into a key lookup by index.
 */
package com.bellenor.compose.screens.groups

internal class GridItemKeyLookup(private val key: (item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
