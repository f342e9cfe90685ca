/*
 * Contract for campaign to-do state: a readiness check, a to-do lookup for given ongoing
 * campaigns, and per-campaign visibility, active, inactive and splashed marks.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.usertodo.CampaignTodo

interface CampaignTodoRepository {

    suspend fun isReady(): Boolean?

    fun anyActive(campaignIds: List<String>): Boolean

    suspend fun retrieve(ongoingCampaigns: List<Campaign>, ignoreSplash: Boolean): CampaignTodo?

    fun toggleVisibility(campaignId: String)

    fun markAsActive()

    fun markAsInactive(campaignIds: List<String>)

    fun markAsSplashed(campaignId: String)

    fun takeMessage(): String

}
