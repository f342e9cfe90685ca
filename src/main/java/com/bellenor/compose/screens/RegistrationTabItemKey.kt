/*
 * Maps a list index to the wrapped key function's result for that item; an out-of-range index
 * throws.
 */
package com.bellenor.compose.screens

private class RegistrationTabItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key.invoke(items[index])
}
