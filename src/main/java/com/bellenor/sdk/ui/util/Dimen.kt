/*
 * Converts whole dp or sp values to pixels with the context's display density, rounding to
 * nearest.
 */
package com.bellenor.sdk.ui.util

import android.content.Context

fun Int.dp(context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds the result: 10 at density 2.625 gives 26.75, then 27.
    return (this * density + 0.5f).toInt()
}

fun Int.sp(context: Context): Int {
    val density = context.resources.displayMetrics.scaledDensity
    return (this * density + 0.5f).toInt()
}
