/*
 * Holds the last ad placement delivered for each zone with its arrival time, so subscribe can
 * answer from that cache while the entry is fresh. On a miss or an expired entry it subscribes
 * through AdManager, whose deliveries refill the cache.
 */
package com.bellenor.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.bellenor.ad.AdManager
import com.bellenor.ad.AdPlacement
import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdSubscriber
import com.bellenor.ad.AdZone
import com.bellenor.app.AppConfig

class AdvertHolderViewModel : ViewModel() {

    companion object {
        /**
         * Expiry in milliseconds: 10 seconds under the auto-test flag, one minute otherwise.
         */
        private val EXPIRE_TIME = if (AppConfig.FOR_AUTO_TEST) 10_000 else 60_000
    }

    private val cacheMap = LinkedHashMap<AdZone, Pair<Long, AdPlacement>>()

    private fun cacheAdvert(adZone: AdZone, adPlacement: AdPlacement) {
        cacheMap[adZone] = System.currentTimeMillis() to adPlacement
    }

    private fun getAdvert(adZone: AdZone): AdPlacement? {
        val pair = cacheMap[adZone] ?: return null
        // Stale entries are only dropped here, when read; for example, an entry saved 60,000 ms
        // ago is removed and null is returned.
        if (System.currentTimeMillis() - pair.first >= EXPIRE_TIME) {
            cacheMap.remove(adZone)
            return null
        }
        return pair.second
    }

    fun subscribe(adZone: AdZone, lifecycleOwner: LifecycleOwner, adSubscriber: AdSubscriber) {
        val advert = getAdvert(adZone)
        if (advert != null) {
            adSubscriber.onReady(advert)
        } else {
            AdManager
                .subscribe(AdRequest.Builder().zone(adZone).build(), lifecycleOwner) {
                    // Each delivery restamps the entry, so the expiry window restarts from the
                    // latest ad.
                    cacheAdvert(adZone, it)
                    adSubscriber.onReady(it)
                }
        }
    }

}
