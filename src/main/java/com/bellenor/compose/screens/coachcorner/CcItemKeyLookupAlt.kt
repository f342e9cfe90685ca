/*
 * Maps a list index to key(items[index]); an index out of range throws.
 */
package com.bellenor.compose.screens.coachcorner

private class CcItemKeyLookupAlt(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
