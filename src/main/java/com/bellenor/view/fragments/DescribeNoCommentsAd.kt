/*
 * Formats log text naming the NO_COMMENTS_YET event and the ad's string form.
 */
package com.bellenor.view.fragments

import com.bellenor.ad.AdvanceAd

internal fun PostPageFragment.describeNoCommentsAd(ad: AdvanceAd): String {
    return "received NO_COMMENTS_YET: $ad"
}
