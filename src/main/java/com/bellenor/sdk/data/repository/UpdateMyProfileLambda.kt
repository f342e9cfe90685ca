package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.profile.MyProfile

/**
 * The current value is ignored, so none of its fields are merged.
 */
class UpdateMyProfileLambda(private val myProfile: MyProfile) {
  // Replaces the cached profile with the given one.
  suspend operator fun invoke(current: MyProfile): MyProfile = myProfile
}
