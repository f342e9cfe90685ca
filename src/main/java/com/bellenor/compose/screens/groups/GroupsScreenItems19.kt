package com.bellenor.compose.screens.groups

// Maps an item index to the content type of the item at that index.
class GroupsScreenItems19(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Any index outside items throws; a null content type is allowed.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
