package com.bellenor.compose.screens.groups

// Default content type: no content type for any item.
object GroupsScreenItems11 : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item shares the null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
