/*
 * Maps a list index to the content type that contentType returns for the item at that index.
 */
package com.bellenor.compose.screens

class ItemsContentTypeLambda(private val contentType: ((Any?) -> Any?), private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
