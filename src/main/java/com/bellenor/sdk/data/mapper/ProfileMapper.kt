package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.data.network.model.profile.ApiProfileGroupCounts
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts

/**
 * The API's unableToReach flag is stored as isUnableToReach.
 */
fun ApiProfile.toDb(): DbProfile = DbProfile(
    id = id,
    firstName = firstName,
    lastName = lastName,
    imageUrl = imageUrl,
    contactMethod = contactMethod,
    isUnableToReach = unableToReach,
    phoneNumber = phoneNumber,
    email = email,
)

fun Profile.toDb(): DbProfile = DbProfile(
    id = id,
    firstName = firstName,
    lastName = lastName,
    imageUrl = imageUrl,
    contactMethod = contactMethod,
    isUnableToReach = isUnableToReach,
    phoneNumber = phoneNumber,
    email = email,
)

/**
 * Copies the two API fields unchanged under the domain's names.
 */
fun ApiProfileGroupCounts.toDomain(): ProfileGroupCounts = ProfileGroupCounts(
    hasGroups = profileHasGroups,
    contactPointGroupCounts = contactPointsWithGroupCounts,
)

fun DbProfile.toDomain(): Profile = Profile(
    id = id,
    firstName = firstName,
    lastName = lastName,
    imageUrl = imageUrl,
    phoneNumber = phoneNumber,
    email = email,
    contactMethod = contactMethod,
    isUnableToReach = isUnableToReach,
)

/**
 * The basic email is taken from primaryEmail, while the other addresses go to alternateEmails in
 * the advanced part.
 */
fun ApiMyProfile.toDomain(): MyProfile = MyProfile(
    basic = Profile(
        id = id,
        firstName = firstName,
        lastName = lastName,
        imageUrl = imageUrl,
        phoneNumber = phoneNumber,
        email = primaryEmail,
        contactMethod = contactMethod,
        isUnableToReach = unableToReach,
    ),
    advanced = MyProfile.Advanced(
        locale = locale,
        countryCode = countryCode,
        timezone = timezone,
        trackingId = trackingId,
        twoFactorPhoneNumber = twoFactorPhoneNumber,
        tosVersion = tosVersion,
        dateOfBirth = dateOfBirth,
        gender = gender,
        alternateEmails = alternateEmails,
        isInternalUser = internal,
        isTargetedAdsDisabled = preferences.targetedAdsDisabled,
        isCashbackPromoDisabled = preferences.cashbackPromoDisabled,
        isPartnerPromoDisabled = preferences.partnerPromoDisabled,
        globalPushSettings = preferences.globalPushPreferences,
        groupPushSettings = preferences.groupPushPreferences,
        optionalSettings = preferences.optionalSettings,
    ),
)
