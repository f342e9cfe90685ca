/*
 * Keeps one ProfileGroupCounts value as JSON in the store named profile_group_counts, with
 * ProfileGroupCounts.EMPTY as its empty value.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts

object ProfileGroupCountsStore : BaseJsonDataStore<ProfileGroupCounts>(
	"profile_group_counts",
	ProfileGroupCounts.EMPTY,
	ProfileGroupCounts.serializer()
)
