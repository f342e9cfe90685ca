package com.bellenor.compose.screens.coachcorner

// Maps a list index to the content type of the item at that position
private class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws before contentType runs; null results are allowed.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
