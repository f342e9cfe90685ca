/*
 * Stores the latest fundraising availability in an atomic property writable only inside the
 * module; both queries return false while it is still null.
 */
package com.bellenor.sdk.domain.config

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.util.AtomicProperty

object FundraisingConfig {

    internal var availability: FundraisingAvailability? by AtomicProperty<FundraisingAvailability?>(null)

    fun isCampaignVisible(): Boolean {
        return availability?.isCampaignVisible ?: false
    }

    fun isCampaignCreatable(): Boolean {
        return availability?.isCampaignCreatable ?: false
    }
}
