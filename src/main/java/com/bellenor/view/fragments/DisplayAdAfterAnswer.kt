/*
 * Logs the received ad, then shows it in a new answer dialog stored on the fragment, and marks the
 * response ad as shown so the fragment can tell it has been displayed.
 */
package com.bellenor.view.fragments

import com.bellenor.ad.CustomAd
import com.bellenor.feature.ad.AdViewLogger
import com.bellenor.view.dialogs.AnswerEventAdDialog

private fun describeRespondingEvent(ad: CustomAd) = "received RESPONDING_TO_EVENT: $ad"

/**
 * Shows the ad received after answering the bellenor.
 */
internal fun BellenorPageFragment.displayAdAfterAnswer(ad: CustomAd, isMatch: Boolean, isAccepted: Boolean) {
    AdViewLogger.logd { describeRespondingEvent(ad) }
    adDialog = AnswerEventAdDialog(requireContext())
    adDialog?.show(isMatch, isAccepted, ad)
    responseEventAdShown = true
}
