/*
 * Declares the campaign to-do operations: marking campaigns inactive, active or splashed, toggling
 * visibility, checking activity, and suspending readiness and retrieval calls that return a
 * CampaignTodo or null.
 */
package com.bellenor.repository.usertodo

import com.bellenor.model.pojo.CampaignTodo
import com.bellenor.sdk.domain.model.fundraising.Campaign

interface CampaignTodoRepository {
    fun markAsInactive(campaignIds: List<String>)
    fun markAsActive()
    fun markAsSplashed(campaignId: String)
    fun toggleVisibility(campaignId: String)
    fun anyActive(campaignIds: List<String>): Boolean
    fun takeMessage(): String

    suspend fun isReady(): Boolean
    suspend fun retrieve(
        ongoingCampaigns: List<Campaign>,
        ignoreSplash: Boolean
    ): CampaignTodo?
}
