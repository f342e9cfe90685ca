/*
 * Singleton store of FundraisingAvailability named fundraising_availability, defaulting to
 * FundraisingAvailability.EMPTY and using its serializer.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability

object FundraisingAvailabilityStore : BaseJsonDataStore<FundraisingAvailability>(
	"fundraising_availability",
	FundraisingAvailability.EMPTY,
	FundraisingAvailability.serializer()
)
