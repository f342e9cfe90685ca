package com.bellenor.compose.screens.groups

// Default content type: no content type for any item.
object GroupsScreenItems16 : (Any?) -> Any? {
    /**
     * Always null, whatever the item, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
