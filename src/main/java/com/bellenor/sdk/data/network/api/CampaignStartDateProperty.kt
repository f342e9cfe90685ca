/*
 * Holds a file-private reference to EditedCampaign's startDate, a nullable kotlinx.datetime
 * LocalDate with no time or zone.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import kotlinx.datetime.LocalDate
import kotlin.reflect.KProperty1

private val campaignStartDateProperty: KProperty1<EditedCampaign, LocalDate?> = EditedCampaign::startDate
