/*
 * Turns a content-type function that works on items into a lookup by index, by reading items at
 * that index.
 */
package com.bellenor.compose.screens.groups

internal class GridContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
