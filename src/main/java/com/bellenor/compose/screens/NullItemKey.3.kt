package com.bellenor.compose.screens

/**
 * Returns null for every item, so no item supplies its own key.
 */
object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
