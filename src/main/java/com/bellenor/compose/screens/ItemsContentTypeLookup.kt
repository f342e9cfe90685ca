/*
 * Maps an index to contentType applied to the item at that index.
 */
package com.bellenor.compose.screens

private class ItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
