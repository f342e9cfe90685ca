/*
 * Maps an index to key(items[idx]); an idx outside the list's range throws.
 */
package com.bellenor.compose.screens

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        return key.invoke(items[idx])
    }
}
