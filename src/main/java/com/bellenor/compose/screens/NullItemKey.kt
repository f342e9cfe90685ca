package com.bellenor.compose.screens

/**
 * Returns null for every item.
 */
internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Ignores its argument, so every item, null or not, gives null.
        return null
    }
}
