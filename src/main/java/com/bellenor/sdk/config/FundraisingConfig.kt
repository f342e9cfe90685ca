package com.bellenor.sdk.config

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.util.AtomicProperty

internal object FundraisingConfig {
    /**
     * This stays null until ConfigManager applies the stored availability, so every flag below
     * reads false until then.
     */
    internal var availability by AtomicProperty<FundraisingAvailability?>(null)

    /** Whether the fundraising bonus is visible. */
    val isBonusVisible: Boolean
        get() = availability?.isBonusVisible ?: false

    /** Whether fundraising campaigns are visible. */
    val isCampaignVisible: Boolean
        get() = availability?.isCampaignVisible ?: false

    /** Whether fundraising campaigns are creatable. */
    val isCampaignCreatable: Boolean
        get() = availability?.isCampaignCreatable ?: false
}
