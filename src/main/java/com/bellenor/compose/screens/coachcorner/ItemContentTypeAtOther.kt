/*
 * Adapts an item-based content-type function into an index lookup over items.
 */
package com.bellenor.compose.screens.coachcorner

private class ItemContentTypeAtOther(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
