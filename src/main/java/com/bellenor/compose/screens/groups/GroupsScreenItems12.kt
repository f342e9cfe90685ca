package com.bellenor.compose.screens.groups

// Maps an item index to the key of the item at that index.
class GroupsScreenItems12(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Any index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
