/*
 * Converts between color strings and packed ARGB ints. Hex strings, or names from a fixed
 * lowercase table, parse to ints, and ints format back to hex. The nullable helpers fall back to
 * null or a given default on missing or unparsable input.
 */
@file:JvmName("ColorKt")

package com.bellenor.sdk.util

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color

/**
 * Packed ARGB ints written as negative literals, because an alpha of 0xFF sets the sign bit; BLACK
 * is 0xFF000000.
 */
val BLACK = -0x1000000
val BLUE = -0xffff01
val CYAN = -0xff0001
val DKGRAY = -0xbbbbbc
val GRAY = -0x777778
val GREEN = -0xff0100
val LTGRAY = -0x333334
val MAGENTA = -0xff01
val RED = -0x10000
val TRANSPARENT = 0
val WHITE = -0x1
val YELLOW = -0x100

fun parseColor(colorString: String): Int {
    // An empty string fails on this index, which parseColorOrNull avoids by checking for empty
    // input first.
    if (colorString[0] == '#') {
        // Use a long to avoid rollovers on #ffXXXXXX
        var color = colorString.substring(1).toLong(16)

        // For #RRGGBB, alpha 0xFF is forced, so #FF0000 becomes 0xFFFF0000 (RED); #AARRGGBB is
        // kept as given.
        if (colorString.length == 7) {
            // Set the alpha value
            color = color or 0x00000000ff000000L
        } else if (colorString.length != 9) {
            throw IllegalArgumentException("Unknown color")
        }
        // toInt keeps the low 32 bits, so #FFFFFFFF gives -1 (WHITE).
        return color.toInt()
    } else {
        // The input is lowercased, so names match regardless of case; aqua, fuchsia and the grey
        // spellings map to the same values as cyan, magenta and gray.
        val integer = colorNameMap[colorString.lowercase()]
        return integer ?: throw IllegalArgumentException("Unknown color")
    }

}

private val colorNameMap = hashMapOf(
        "black" to -0x1000000,
        "darkgray" to -0xbbbbbc,
        "gray" to -0x777778,
        "lightgray" to -0x333334,
        "white" to -0x1,
        "red" to -0x10000,
        "green" to -0xff0100,
        "blue" to -0xffff01,
        "yellow" to -0x100,
        "cyan" to -0xff0001,
        "magenta" to -0xff01,
        "aqua" to -0xff0001,
        "fuchsia" to -0xff01,
        "darkgrey" to -0xbbbbbc,
        "grey" to -0x777778,
        "lightgrey" to -0x333334,
        "lime" to -0xff0100,
        "maroon" to -0x800000,
        "navy" to -0xffff80,
        "olive" to -0x7f8000,
        "purple" to -0x7fff80,
        "silver" to -0x3f3f40,
        "teal" to -0xff7f80
)

fun parseColorOrNull(colorString: String?): Int? {
    if (colorString.isNullOrEmpty()) {
        return null
    }
    return try {
        parseColor(colorString)
    } catch (t: Throwable) {
        null
    }
}

fun String?.toColorInt(@ColorInt default: Int): Int = parseColorOrNull(this) ?: default

fun Int.toColorString(): String {
    val alpha = (this shr 24) and 0xff
    // Alpha 255 is dropped from the output; any other alpha is kept, so 0 (transparent) prints
    // "#00000000". 0x80FF0000 prints "#80FF0000".
    return if (alpha == 255) {
        String.format("#%06X", 0xFFFFFF and this)
    } else {
        String.format("#%08X", 0xFFFFFFFF.toInt() and this)
    }
}

@ColorInt
fun Int?.toSafeColor(@ColorInt default: Int) = Color(this ?: default)

@ColorInt
fun Int?.toSafeColor(@ColorInt default: Color) = if (this != null) Color(this) else default
