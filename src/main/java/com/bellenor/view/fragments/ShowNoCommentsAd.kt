/*
 * Logs a non-null ad, puts it in the comments ad view and then refreshes the comments view; a null
 * ad does nothing.
 */
package com.bellenor.view.fragments

import com.bellenor.ad.AdvanceAd
import com.bellenor.feature.ad.AdViewLogger

internal suspend fun PostPageFragment.showNoCommentsAd(ad: AdvanceAd?) {
    ad?.let {
        AdViewLogger.logd { describeNoCommentsAd(it) }
        commentsAdView.ad = it
        updateCommentsView()
    }
}
