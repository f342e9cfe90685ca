/*
 * Converts FormatStyle values to ICU DateFormat style constants; a null date style defaults to
 * MEDIUM and a null time style to SHORT.
 */
package com.bellenor.sdk.util.time.format

import android.icu.text.DateFormat

fun FormatStyle?.toNativeDateStyle() = (this ?: FormatStyle.MEDIUM).toNativeStyle()

fun FormatStyle?.toNativeTimeStyle() = (this ?: FormatStyle.SHORT).toNativeStyle()

fun FormatStyle.toNativeStyle() = when (this) {
    FormatStyle.FULL -> DateFormat.FULL
    FormatStyle.LONG -> DateFormat.LONG
    FormatStyle.MEDIUM -> DateFormat.MEDIUM
    FormatStyle.SHORT -> DateFormat.SHORT
}
