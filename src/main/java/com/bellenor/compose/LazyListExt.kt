package com.bellenor.compose

import com.bellenor.sdk.platform.sentry

/**
 * Generates a stable key for items in a Lazy Layout (LazyColumn, LazyRow, etc.).
 *
 * If [this] is null or empty, a fallback key is used based on the [item]'s hashCode.
 * A [RuntimeException] is logged to Sentry in the fallback case to track data issues.
 *
 * Example usage in LazyColumn:
 * ```
 * items(
 *     items = membersState,
 *     key = { member -> member.personId.safeKey(member) }
 * ) { member ->
 *     MemberRow(member)
 * }
 * ```
 */
inline fun <reified T : Any> String?.safeKey(item: T?): String =
  this?.takeIf { it.isNotEmpty() }
    ?: run {
      // Every fallback is reported, so a missing key still shows up in Sentry even though the list
      // keeps rendering.
      sentry.capture(
        RuntimeException("safeKey: key is null or empty for item of type ${T::class.java.name}")
      )
      // Two items with equal hash codes, or two null items (both "0"), get the same key.
      item?.hashCode()?.toString() ?: 0.toString()
    }
