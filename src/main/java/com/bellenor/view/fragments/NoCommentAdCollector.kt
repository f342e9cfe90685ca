/*
 * Logs each received no-comments ad and hands it to the fragment's adapter manager, skipped while
 * adapterManager is null.
 */
package com.bellenor.view.fragments

import com.bellenor.ad.AdvanceAd
import com.bellenor.feature.ad.AdViewLogger

class NoCommentAdCollector(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(e: AdvanceAd) {
        AdViewLogger.logd { "received NO_COMMENTS_YET: $e" }
        fragment.adapterManager?.setAdWhenNoComment(e)
    }
}
