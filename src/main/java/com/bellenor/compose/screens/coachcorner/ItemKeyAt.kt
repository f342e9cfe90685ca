package com.bellenor.compose.screens.coachcorner

// Maps a list index to the key of the item at that position
private class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int) = key(items[index])
}
