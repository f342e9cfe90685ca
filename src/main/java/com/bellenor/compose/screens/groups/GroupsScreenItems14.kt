package com.bellenor.compose.screens.groups

// Maps an item index to the content type of the item at that index.
class GroupsScreenItems14(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws; the content type returned may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
