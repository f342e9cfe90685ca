package com.bellenor.compose.util

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private const val FOCUS_REQUEST_LAYOUT_DELAY_MS = 100L

/**
 * Waits briefly for layout, then requests focus, swallowing any [Throwable] thrown if this focus node is detached.
 */
suspend fun FocusRequester.requestFocusSafelyAfterLayout() {
    // Gives the focus target time to be laid out and attached before focus is requested.
    delay(FOCUS_REQUEST_LAYOUT_DELAY_MS)
    try {
        requestFocus()
    } catch (e: Throwable) {
        // Focus target not in a focusable state; ignore.
    }
}
