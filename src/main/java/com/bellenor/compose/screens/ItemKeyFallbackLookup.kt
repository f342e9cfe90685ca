/*
 * Maps a list index to the key of the item there.
 */
package com.bellenor.compose.screens

class ItemKeyFallbackLookup(
    val key: (Any?) -> Any?,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
