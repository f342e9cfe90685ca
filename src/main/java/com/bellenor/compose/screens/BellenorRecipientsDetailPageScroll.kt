/*
 * Holds a pager and a page index; invoking it suspends while it animates the pager to that page.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.pager.PagerState

private class BellenorRecipientsDetailPageScroll(
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(index)
    }
}
