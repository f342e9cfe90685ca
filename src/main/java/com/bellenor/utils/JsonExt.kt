/*
 * Converts string collections and arrays into Gson JsonArrays, keeping iteration order and
 * duplicates.
 */
package com.bellenor.utils

import com.google.gson.JsonArray

fun Collection<String>.asJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    forEach { jsonArray.add(it) }
    return jsonArray
}

fun Array<String>.asJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    forEach { jsonArray.add(it) }
    return jsonArray
}
