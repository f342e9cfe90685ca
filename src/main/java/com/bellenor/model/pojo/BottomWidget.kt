package com.bellenor.model.pojo

import java.io.Serializable

/**
 * Bottom Widget class
 *
 */

class BottomWidget(val splash: CampaignSplash?,
                   val campaignWidget: CampaignWidget?,
                   val paymentWidgets: PostWidgets?) : Serializable {

    /**
     * Check if the bottom widget is empty
     *
     * @return true if bottom widget is empty
     */
    val isEmpty: Boolean
        get() = campaignWidget == null &&
                (paymentWidgets == null || paymentWidgets.widgets.isNullOrEmpty())
}
