/*
 * Suspends the calling coroutine while the pager animates to the page at index.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.pager.PagerState

@Suppress("ktlint:standard:function-naming")
suspend fun ScrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
