/*
 * Days next to the current one that may be shown as words.
 */
package com.bellenor.sdk.util.time.format

enum class RecentDay {
    TODAY,
    YESTERDAY,
    TOMORROW
}
