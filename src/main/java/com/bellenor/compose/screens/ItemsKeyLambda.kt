/*
 * Turns an index into the result of key applied to items[index].
 */
package com.bellenor.compose.screens

class ItemsKeyLambda(private val key: ((Any?) -> Any), private val items: List<Any?>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
