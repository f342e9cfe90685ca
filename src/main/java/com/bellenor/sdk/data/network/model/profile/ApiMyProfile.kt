/*
 * Holds a user's own profile as a kotlinx.serialization data class, with preferences nested in a
 * serializable Preferences object that groups push, optional and promotion settings.
 */
package com.bellenor.sdk.data.network.model.profile

import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.model.profile.PushSettings
import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so a payload without the other fields still decodes: JSON holding just
 * an id yields contactMethod APP, tosVersion 0, false flags, null strings and lists, and a default
 * Preferences.
 */
@Serializable
data class ApiMyProfile(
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
    val preferences: Preferences = Preferences(),
) {
    /**
     * Every field has a default, so an omitted preferences object and an empty one decode alike;
     * groupPushPreferences keeps one PushSettings per string key and is empty when absent.
     */
    @Serializable
    data class Preferences(
        val globalPushPreferences: PushSettings = PushSettings(),
        val groupPushPreferences: Map<String, PushSettings> = emptyMap(),
        val optionalSettings: OptionalSettings = OptionalSettings(),
        val targetedAdsDisabled: Boolean = false,
        val cashbackPromoDisabled: Boolean = false,
        val partnerPromoDisabled: Boolean = false,
    )
}
