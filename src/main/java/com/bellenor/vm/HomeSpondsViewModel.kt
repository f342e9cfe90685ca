/*
 * Holds a one-shot Cache of home list data and a per-instance flag so the enter-tab analytics
 * event is sent at most once.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.loader.cache.MemoryCache
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.pojo.BellenorBasic

class HomeSpondsViewModel : ViewModel() {
    var cache: Cache? = null

    // Mixpanel only tracks the 1st time the user enters this tab
    var isEnterTabMixpanelTracked: Boolean = false

    class Cache(val basicList: List<BellenorBasic>, val details: MemoryCache<String, Bellenor>)

    /**
     * Hands over the stored cache and clears it, so a second call returns null until cache is
     * assigned again.
     */
    fun takeCache(): Cache? {
        val cache = this.cache
        this.cache = null
        return cache
    }

    fun trackEnterTab(hasEvents: Boolean) {
        // The flag lives in the ViewModel, so the event fires once per ViewModel instance.
        if (!isEnterTabMixpanelTracked) {
            BellenorAnalytics.getInstance().enterHomeTab(hasEvents)
            isEnterTabMixpanelTracked = true
        }
    }
}
