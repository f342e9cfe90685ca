package com.bellenor.feature.ad

import android.view.View
import com.bellenor.ad.AdPlacement

/**
 * Implemented by ad views.
 */
interface IAdView {
    /**
     * Whether ad view is required to do exposure tracking.
     */
    val isExposureRequired: Boolean

    /** advert data */
    var ad: AdPlacement?

    /** The advert view */
    val adView: View

    /**
     * The advert needs to load an image.
     */
    val hasImage: Boolean

    /**
     * Notify ad view that user has viewed this page.
     */
    fun onViewed()

    /**
     * Reports image load status.
     */
    fun notifyImageLoaded(loaded: Boolean)
}
