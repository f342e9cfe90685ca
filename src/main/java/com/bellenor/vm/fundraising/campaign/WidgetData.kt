/*
 * Serializable immutable bundle of campaigns, a full-screen flag and optional avatar strings.
 */
package com.bellenor.vm.fundraising.campaign

import com.bellenor.model.pojo.campaign.Campaign
import java.io.Serializable

data class WidgetData(val campaigns: List<Campaign>,
                      val isShowInFullScreen: Boolean,
                      val avatars: List<String>?) :
        Serializable {

    companion object {
        /**
         * Fixed, so stored instances stay readable while the field layout is unchanged.
         */
        private const val serialVersionUID = -4401174506753294986L
    }
}
