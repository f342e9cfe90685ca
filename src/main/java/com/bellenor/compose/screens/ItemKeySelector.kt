package com.bellenor.compose.screens

/**
 * Maps an item index to the key of the item at that index.
 */
internal class ItemKeySelector(
    private val key: (item: Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Index must be within items; the key must be non-null.
        return key.invoke(items[index])
    }
}
