/*
 * Turns an item-based contentType lambda into an index-based one by reading items[idx] first.
 */
package com.bellenor.compose.screens

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        return contentType.invoke(items[idx])
    }
}
