/*
 * Holds a file-private reference to EditedCampaign's nullable activity string property.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignActivityProperty: KProperty1<EditedCampaign, String?> = EditedCampaign::activity
