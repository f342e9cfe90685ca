/*
 * Content type function that ignores its item and always returns null.
 */
package com.bellenor.compose.screens

object NullItemContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
