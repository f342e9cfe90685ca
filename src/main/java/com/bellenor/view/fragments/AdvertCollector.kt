/*
 * Passes each advert it is invoked with to the fragment's mineThreadsAdapter through setAdvert.
 */
package com.bellenor.view.fragments

import com.bellenor.ad.AdvanceAd

class AdvertCollector(
    private val fragment: ChatThreadsFragment,
) {
    operator fun invoke(ad: AdvanceAd) {
        fragment.mineThreadsAdapter.setAdvert(ad)
    }
}
