/*
 * Holds a file-private reference to EditedCampaign's participantIds, a nullable set whose elements
 * may also be null.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlin.reflect.KProperty1

private val campaignParticipantIdsProperty: KProperty1<EditedCampaign, Set<String?>?> = EditedCampaign::participantIds
