package com.bellenor.compose.screens

/**
 * Maps an item index to the content type of the item at that index.
 */
internal class ItemContentTypeSelector(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be within items; a null content type is allowed.
        return contentType.invoke(items[index])
    }
}
