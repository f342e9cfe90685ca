/*
 * Writes the given ad, null included, into the shared advert state.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState
import com.bellenor.ad.AdvanceAd

private fun updateAdvert(advert: MutableState<AdvanceAd?>, ad: AdvanceAd?) {
  advert.value = ad
}
