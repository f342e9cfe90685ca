/*
 * Serializable data holder for campaigns, a full-screen flag, optional avatar strings and a
 * splash-shown flag.
 */
package com.bellenor.model.pojo

import com.bellenor.sdk.domain.model.fundraising.Campaign
import java.io.Serializable

data class CampaignWidget(
    val campaigns: List<Campaign>,
    val isShowInFullScreen: Boolean,
    val avatars: List<String>?,
    val splashShown: Boolean
) : Serializable
