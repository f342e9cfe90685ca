package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.profile.MyProfile

/**
 * Reads return MyProfile.EMPTY until a profile has been stored.
 */
object MyProfileStore : BaseJsonDataStore<MyProfile>(
    storeName = "my_profile",
    defaultInstance = MyProfile.EMPTY,
    serializer = MyProfile.serializer(),
)
