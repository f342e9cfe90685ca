/*
 * Serializable campaign states; kotlinx.serialization encodes each by its constant name, so
 * renaming one changes its wire value.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.Serializable

@Serializable
enum class CampaignStatus {
    PENDING_APPROVAL, DECLINED, ACTIVE, UPCOMING, CLOSED, EXPIRED
}
