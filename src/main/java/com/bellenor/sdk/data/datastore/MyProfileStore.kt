package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.profile.MyProfile

/**
 * Holds one MyProfile as JSON in the "my_profile" store, passing MyProfile.EMPTY as the empty
 * value.
 */
object MyProfileStore : BaseJsonDataStore<MyProfile>(
    name = "my_profile",
    emptyValue = MyProfile.EMPTY,
    serializer = MyProfile.serializer(),
)
