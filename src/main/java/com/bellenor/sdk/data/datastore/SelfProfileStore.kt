package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.SelfProfile

/**
 * The signed-in profile as stored before [MyProfileStore]; reads return SelfProfile.EMPTY until a
 * profile has been stored.
 */
@Suppress("DEPRECATION")
object SelfProfileStore : BaseJsonDataStore<SelfProfile>(
    name = "self_profile",
    emptyValue = SelfProfile.EMPTY,
    serializer = SelfProfile.serializer(),
)
