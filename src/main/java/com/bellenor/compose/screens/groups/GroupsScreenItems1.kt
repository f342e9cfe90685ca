package com.bellenor.compose.screens.groups

// Default content type: no content type for any item.
object GroupsScreenItems1 : (Any?) -> Any? {
    /**
     * The item is ignored, so every item gets the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
