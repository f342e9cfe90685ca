/*
 * SelfProfile holds the signed-in user's own profile as one flat, serializable record, with the
 * user's preferences nested inside it. toMyProfile turns it into the MyProfile model: identity and
 * contact fields go into Profile, and everything else goes into MyProfile.Advanced, including the
 * preferences unpacked field by field.
 */
package com.bellenor.sdk.domain.model

import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.PushSettings
import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, only id is required; any other property missing from
 * the input takes the default declared here.
 */
@Deprecated("Use Self instead, keep this for backward compatibility")
@Serializable
data class SelfProfile(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val contactMethod: ContactMethod = ContactMethod.APP,
    val phoneNumber: String? = null,
    val primaryEmail: String? = null,
    val unableToReach: Boolean = false,
    val locale: String? = null,
    val countryCode: String? = null,
    val timezone: String? = null,
    val trackingId: String? = null,
    val twoFactorPhoneNumber: String? = null,
    val internal: Boolean = false,
    val tosVersion: Int = 0,
    val dateOfBirth: String? = null,
    val gender: Gender? = null,
    val alternateEmails: List<String>? = null,
    val preferences: Preferences = Preferences()
) {
    /**
     * The arguments are passed by position, so each value is matched to a parameter only by its
     * order. Several neighboring String? values would still compile if swapped. The three opt-out
     * flags are passed ahead of the push settings.
     */
    fun toMyProfile(): MyProfile = MyProfile(
        Profile(
            id,
            firstName,
            lastName,
            imageUrl,
            phoneNumber,
            primaryEmail,
            contactMethod,
            unableToReach
        ),
        MyProfile.Advanced(
            locale,
            countryCode,
            timezone,
            trackingId,
            twoFactorPhoneNumber,
            tosVersion,
            dateOfBirth,
            gender,
            alternateEmails,
            internal,
            preferences.targetedAdsDisabled,
            preferences.cashbackPromoDisabled,
            preferences.partnerPromoDisabled,
            preferences.globalPushPreferences,
            preferences.groupPushPreferences,
            preferences.optionalSettings
        )
    )

    companion object {
        // Only id is given; every other field keeps its constructor default, such as contactMethod
        // APP and tosVersion 0.
        val EMPTY = SelfProfile(id = "")
    }

    /**
     * By default all three opt-out flags are false and there are no per-group push overrides.
     */
    @Serializable
    data class Preferences(
        val globalPushPreferences: PushSettings = PushSettings(),
        val groupPushPreferences: Map<String, PushSettings> = emptyMap(),
        val optionalSettings: OptionalSettings = OptionalSettings(),
        val targetedAdsDisabled: Boolean = false,
        val cashbackPromoDisabled: Boolean = false,
        val partnerPromoDisabled: Boolean = false
    )
}
