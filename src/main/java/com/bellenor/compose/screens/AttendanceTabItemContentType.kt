/*
 * Maps a list index to the wrapped content-type function's result for that item.
 */
package com.bellenor.compose.screens

private class AttendanceTabItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
