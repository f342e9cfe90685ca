package com.bellenor.compose.screens.groups

// Maps an item index to the key of the item at that index.
class GroupsScreenItems17(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * An index past the end of items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
