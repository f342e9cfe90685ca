/*
 * Maps a list index to contentType(items[index]); an index out of range throws
 * IndexOutOfBoundsException.
 */
package com.bellenor.compose.screens.coachcorner

private class CcItemContentTypeLookupAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
