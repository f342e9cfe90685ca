package com.bellenor.model.pojo

import android.os.Parcelable
import com.bellenor.sdk.domain.model.fundraising.Campaign
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * TODO page/dialog data holder for campaigns.
 *
 * @param splash Splash data, or `null` if there is none.
 */
@Parcelize
data class CampaignTodo
(
    val splash: CampaignSplash?,
    val campaigns: @RawValue List<Campaign>,
    val avatars: List<String>,
    val isActive: Boolean,
    val isSplashed: Boolean,
) : Parcelable
