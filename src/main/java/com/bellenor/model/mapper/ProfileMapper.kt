/*
 * Converts a user's own profile between the SDK model SelfProfile and the app's stored entities,
 * Profile and ProfilePrivacy, in both directions. toProfile and toPrivacy split one SelfProfile
 * into identity fields and privacy or preference fields, and Profile.toSdk joins them back by
 * reading privacy from the profile. Every enum crosses the boundary through valueOf on the
 * constant's name, so each pair of enums must keep the same constant names. Push settings pass
 * through the NotificationSetting converters, both for the global setting and for each entry of
 * the per-group map.
 */
package com.bellenor.model.mapper

import com.bellenor.db.schema.type.CommentPushSetting
import com.bellenor.db.schema.type.ContactMethod
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.model.entities.Profile
import com.bellenor.model.pojo.ProfilePrivacy
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.SelfProfile
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.model.profile.PushSettings

/**
 * Copies only identity and contact fields. Locale, consent flags and push settings come from
 * toPrivacy, so a caller storing a full profile needs both results.
 */
fun SelfProfile.toProfile(): Profile {
    val realm = this
    val profile = Profile()
    profile.gid = realm.id
    profile.setFirstName(realm.firstName)
    profile.setLastName(realm.lastName)
    profile.imageUrl = realm.imageUrl
    profile.setContactMethod(realm.contactMethod)
    profile.setPhoneNumber(realm.phoneNumber)
    profile.setEmail(realm.primaryEmail)
    profile.setUnableToReach(realm.unableToReach)
    return profile
}

fun SelfProfile.toPrivacy(): ProfilePrivacy {
    val realm = this
    val privacy = ProfilePrivacy()
    privacy.locale = realm.locale
    privacy.countryCode = realm.countryCode
    privacy.timezone = realm.timezone
    privacy.trackingId = realm.trackingId
    privacy.twoFactorPhoneNumber = realm.twoFactorPhoneNumber
    privacy.isInternalUser = realm.internal
    privacy.tosVersion = realm.tosVersion
    privacy.dateOfBirth = realm.dateOfBirth
    // A null gender stays null instead of getting a default, and toSdk keeps it null on the way
    // back.
    privacy.gender = realm.gender?.toApp()
    privacy.alternateEmails = realm.alternateEmails
    privacy.isTargetedAdsDisabled = realm.preferences.targetedAdsDisabled
    privacy.isCashbackPromoDisabled = realm.preferences.cashbackPromoDisabled
    privacy.isPartnerPromoDisabled = realm.preferences.partnerPromoDisabled
    privacy.isEcbCommunicationConsentGiven = realm.preferences.optionalSettings.isEcbCommunicationConsentGiven
    privacy.globalPushSettings = realm.preferences.globalPushPreferences.toApp()
    // Each map key is passed on as the group id, so every per-group NotificationSetting carries
    // its own gid. The global setting above is built without one.
    privacy.groupPushSettings = realm.preferences.groupPushPreferences.mapValues { it.value.toApp(it.key) }
    return privacy
}

/**
 * With a null groupId, gid is left as NotificationSetting() sets it. The comment filter is the
 * only field converted through an enum; the rest are copied flag for flag.
 */
fun PushSettings.toApp(groupId: String? = null) = NotificationSetting().also {
    groupId?.let { gid -> it.gid = gid }
    it.isAcceptPushDisabled = this.isAcceptPushDisabled
    it.isDeclinePushDisabled = this.isDeclinePushDisabled
    it.isAcceptTaskPushDisabled = this.isAcceptTaskPushDisabled
    it.isDeclineTaskPushDisabled = this.isDeclineTaskPushDisabled
    it.commentNotifications = this.commentPushFilter.toApp()
    it.isInvitationPushDisabled = this.isInvitationPushDisabled
    it.isPostPushDisabled = this.isPostPushDisabled
    it.isReminderPushDisabled = this.isReminderPushDisabled
    it.isScheduledPrealertPushDisabled = this.isScheduledPrealertPushDisabled
    it.isScheduledSentPushDisabled = this.isScheduledSentPushDisabled
    it.isBonusContributePushDisabled = this.isBonusContributePushDisabled
    it.isBonusAchievementPushDisabled = this.isBonusAchievementPushDisabled
    it.isMatchNotificationsPushDisabled = this.isMatchNotificationsPushDisabled
    it.isAvailablePushDisabled = this.isAvailablePushDisabled
    it.isUnavailablePushDisabled = this.isUnavailablePushDisabled
    it.isAvailabilityReminderPushDisabled = this.isAvailabilityReminderPushDisabled
    it.isPushesDisabled = this.isPushesDisabled
}

/**
 * gid must be set, because the !! throws NullPointerException otherwise. A missing privacy object
 * is tolerated: internal becomes false, tosVersion becomes 0 and preferences take their defaults.
 * A null contact method becomes APP.
 */
fun Profile.toSdk(): SelfProfile {
    val realm = this
    val privacy = privacy

    return SelfProfile(
        id = realm.gid!!,
        firstName = realm.firstName,
        lastName = realm.lastName,
        imageUrl = realm.imageUrl,
        contactMethod = realm.contactMethod ?: com.bellenor.sdk.domain.model.ContactMethod.APP,
        phoneNumber = realm.phoneNumber,
        primaryEmail = realm.email,
        unableToReach = realm.isUnableToReach,
        trackingId = privacy?.trackingId,
        internal = privacy?.isInternalUser ?: false,
        timezone = privacy?.timezone,
        locale = privacy?.locale,
        countryCode = privacy?.countryCode,
        gender = privacy?.gender?.toSdk(),
        dateOfBirth = privacy?.dateOfBirth,
        tosVersion = privacy?.tosVersion ?: 0,
        twoFactorPhoneNumber = privacy?.twoFactorPhoneNumber,
        alternateEmails = privacy?.alternateEmails,
        preferences = if (privacy != null) {
            // A null group map becomes an empty map, so the SDK side never sees null group
            // preferences.
            SelfProfile.Preferences(
                globalPushPreferences = privacy.globalPushSettings.toSdk(),
                groupPushPreferences = privacy.groupPushSettings?.mapValues { it.value.toSdk() } ?: emptyMap(),
                optionalSettings = OptionalSettings(
                    privacy.isEcbCommunicationConsentGiven,
                ),
                targetedAdsDisabled = privacy.isTargetedAdsDisabled,
                cashbackPromoDisabled = privacy.isCashbackPromoDisabled,
                partnerPromoDisabled = privacy.isPartnerPromoDisabled,
            )
        } else {
            // With no privacy stored, the SDK's default preferences are used, and any earlier push
            // choices are not restored.
            SelfProfile.Preferences()
        },
    )
}

/**
 * valueOf throws IllegalArgumentException when the name has no match, for example when a constant
 * is added to only one of the two Gender enums.
 */
fun com.bellenor.db.schema.type.Gender.toSdk() = Gender.valueOf(this.name)

fun NotificationSetting.toSdk() = PushSettings(
    isPushesDisabled = this.isPushesDisabled,
    isAcceptPushDisabled = this.isAcceptPushDisabled,
    isDeclinePushDisabled = this.isDeclinePushDisabled,
    isAcceptTaskPushDisabled = this.isAcceptTaskPushDisabled,
    isDeclineTaskPushDisabled = this.isDeclineTaskPushDisabled,
    commentPushFilter = this.commentNotifications.toSdk(),
    isInvitationPushDisabled = this.isInvitationPushDisabled,
    isPostPushDisabled = this.isPostPushDisabled,
    isReminderPushDisabled = this.isReminderPushDisabled,
    isScheduledPrealertPushDisabled = this.isScheduledPrealertPushDisabled,
    isScheduledSentPushDisabled = this.isScheduledSentPushDisabled,
    isBonusContributePushDisabled = this.isBonusContributePushDisabled,
    isBonusAchievementPushDisabled = this.isBonusAchievementPushDisabled,
    isMatchNotificationsPushDisabled = this.isMatchNotificationsPushDisabled,
    isAvailablePushDisabled = this.isAvailablePushDisabled,
    isUnavailablePushDisabled = this.isUnavailablePushDisabled,
    isAvailabilityReminderPushDisabled = this.isAvailabilityReminderPushDisabled,
)

/**
 * Matches by constant name, so an SDK value with no app counterpart throws
 * IllegalArgumentException.
 */
fun com.bellenor.sdk.domain.model.ContactMethod.toApp(): ContactMethod {
    return ContactMethod.valueOf(
        this.name,
    )
}

/**
 * The reverse of the conversion above, under the same rule that the names must match.
 */
fun ContactMethod.toSdk(): com.bellenor.sdk.domain.model.ContactMethod {
    return com.bellenor.sdk.domain.model.ContactMethod.valueOf(this.name)
}

/**
 * Used by PushSettings.toApp. It throws if the two comment enums drift apart.
 */
fun PushSettings.CommentPushFilter.toApp() = CommentPushSetting.valueOf(this.name)

/**
 * Used by NotificationSetting.toSdk. It depends on the same name matching as the conversion above.
 */
fun CommentPushSetting.toSdk() = PushSettings.CommentPushFilter.valueOf(this.name)

/**
 * Used by toPrivacy only when gender is not null.
 */
fun Gender.toApp() = com.bellenor.db.schema.type.Gender.valueOf(this.name)
