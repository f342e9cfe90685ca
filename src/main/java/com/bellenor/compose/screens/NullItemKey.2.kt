package com.bellenor.compose.screens

/**
 * Always null, whatever the item; the argument is never read.
 */
object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
