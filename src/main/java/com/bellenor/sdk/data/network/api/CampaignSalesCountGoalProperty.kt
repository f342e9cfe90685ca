/*
 * Holds a file-private reference to EditedCampaign's nullable Int salesCountGoal property.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignSalesCountGoalProperty: KProperty1<EditedCampaign, Int?> = EditedCampaign::salesCountGoal
