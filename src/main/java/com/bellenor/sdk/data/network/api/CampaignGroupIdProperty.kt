/*
 * Holds a file-private reference to EditedCampaign's groupId property, typed as non-null String.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignGroupIdProperty: KProperty1<EditedCampaign, String> = EditedCampaign::groupId
