/*
 * Wraps a campaign with admin profile and member ID sets. These are body properties, so equals,
 * hashCode and copy ignore them.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.fundraising.Campaign

data class UiCampaignWithAdminId(
    val campaign: Campaign
) {
    var adminProfileIds: Set<String> = emptySet()
    var adminMemberIds: Set<String> = emptySet()

    /**
     * False while adminProfileIds is still empty.
     */
    fun hasFrcPermission(profileId: String): Boolean = adminProfileIds.contains(profileId)

}
