/*
 * Turns a key function taking index and item into one taking only the index.
 */
package com.bellenor.compose.screens

private class IndexedItemKey(private val key: (Int, Any) -> Any, private val items: List<Any>) :
  (Int) -> Any {
  override fun invoke(index: Int): Any {
    val data = items[index]
    return key(index, data)
  }
}
