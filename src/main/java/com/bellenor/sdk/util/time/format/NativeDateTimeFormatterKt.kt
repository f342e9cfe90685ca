/*
 * Builds the name that NativeDateTimeFormatter returns from toString, using the same
 * skeleton-then-styles branching as its format creation, then appending language, country and zone
 * id.
 */
package com.bellenor.sdk.util.time.format

import com.bellenor.sdk.util.getLocaleCountry
import com.bellenor.sdk.util.getLocaleLanguage
import java.util.Locale
import kotlinx.datetime.TimeZone

fun nameOfDateTimeFormatter(dateStyle: FormatStyle?, timeStyle: FormatStyle?, skeleton: String, locale: Locale, timeZone: TimeZone): String = buildString {
    if (skeleton.isEmpty()) {
        if (dateStyle != null && timeStyle == null) {
            append("Date.")
            append(dateStyle.name.lowercase())
        } else if (dateStyle == null && timeStyle != null) {
            append("Time.")
            append(timeStyle.name.lowercase())
        } else {
            // Reached when both styles are null or both are set; a null style prints as "default",
            // so both null gives "DateTime.default-default".
            append("DateTime.")
            append(dateStyle?.name?.lowercase() ?: "default")
            append("-")
            append(timeStyle?.name?.lowercase() ?: "default")
        }
    } else {
        append("Custom.")
        append(skeleton)
    }
    append("@")
    append(getLocaleLanguage(locale))
    append("-")
    append(getLocaleCountry(locale))
    append("@")
    append(timeZone.id)
}
