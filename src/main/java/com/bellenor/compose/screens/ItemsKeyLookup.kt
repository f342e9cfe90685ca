/*
 * Maps an index to the key computed for the item at that index.
 */
package com.bellenor.compose.screens

private class ItemsKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
