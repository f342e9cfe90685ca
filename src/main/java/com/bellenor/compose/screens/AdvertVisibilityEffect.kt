/*
 * Delays briefly, then shows an advert that is present but hidden.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState
import com.bellenor.ad.AdvanceAd
import kotlinx.coroutines.delay

private suspend fun showAdvertAfterDelay(advert: AdvanceAd?, advertVisible: MutableState<Boolean>) {
  // With no advert, or one already visible, it returns at once.
  if (advert != null && !advertVisible.value) {
    delay(50)
    advertVisible.value = true
  }
}
