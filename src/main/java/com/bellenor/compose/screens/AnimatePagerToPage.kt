/*
 * Suspends until the pager has animated its scroll to the page at index.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.pager.PagerState

private suspend fun animatePagerToPage(pagerState: PagerState, index: Int) {
  pagerState.animateScrollToPage(index)
}
