package com.bellenor.model.pojo

import android.os.Parcelable
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Splash screen data.
 *
 * @param campaign The [Campaign].
 * @param avatars Avatars to show on the splash screen.
 * @param nonSalesMemberNames Names of the members not fundraising to show on the splash screen
 */
@Parcelize
data class CampaignSplash(
    val campaign: @RawValue Campaign,
    val avatars: List<String>,
    val nonSalesMemberNames: List<String>,
) : Parcelable
