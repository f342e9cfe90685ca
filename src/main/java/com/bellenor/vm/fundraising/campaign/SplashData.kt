/*
 * Serializable immutable bundle of a campaign, a membership list and optional avatar strings.
 */
package com.bellenor.vm.fundraising.campaign

import com.bellenor.model.entities.Membership
import com.bellenor.model.pojo.campaign.Campaign
import java.io.Serializable

data class SplashData(val campaign: Campaign,
                      val nonSalesMembership: List<Membership>,
                      val avatars: List<String>?) :
        Serializable {

    companion object {
        /**
         * A fixed ID stops Java serialization from deriving one from the class shape.
         */
        private const val serialVersionUID = -1279504327020531978L
    }
}
