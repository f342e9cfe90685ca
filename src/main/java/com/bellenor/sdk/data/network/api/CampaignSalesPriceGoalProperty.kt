/*
 * Holds a file-private reference to EditedCampaign's nullable Long salesPriceGoal property.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignSalesPriceGoalProperty: KProperty1<EditedCampaign, Long?> = EditedCampaign::salesPriceGoal
