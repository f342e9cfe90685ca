package com.bellenor.compose.screens

/**
 * Every index gets a null content type; an out-of-range index still throws.
 */
private class IndexedContentType(private val items: List<Any?>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // Only the index lookup is done; no content type is given.
    items[index]
    return null
  }
}
