/*
 * Maps a list index to the content type of the item there.
 */
package com.bellenor.compose.screens

class ItemContentTypeLookup(
    val contentType: (Any?) -> Any?,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
