/*
 * Joins an already formatted date and time with a connector chosen by the lowercased locale
 * language, e.g. "de" gives "D um T", and unlisted languages get "D: T".
 */
package com.bellenor.sdk.util.time.format

import com.bellenor.sdk.util.getLocaleLanguage

import java.util.Locale

fun joinDateTime(date: String, time: String, locale: Locale): String = when (getLocaleLanguage(locale).lowercase()) {
  "da" -> "$date kl. $time"

  "de" -> "$date um $time"

  "en" -> "$date at $time"

  "fr" -> "$date à $time"

  "it" -> "$date alle $time"

  "nb" -> "$date kl. $time"

  "no" -> "$date kl. $time"

  "nl" -> "$date om $time"

  "sv" -> "$date kl. $time"

  else -> "$date: $time"
}
