/*
 * Pairs a basic Profile with an Advanced block of account settings and exposes both through flat
 * read-only properties, so callers read one object instead of reaching into either part. Person
 * members come from basic, except contactMethod, and the rest come from advanced. Age and the ISO
 * country codes are worked out on each read rather than stored.
 */
package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.time.DateOfBirth
import kotlinx.serialization.Serializable

@Serializable
data class MyProfile(
    val basic: Profile,
    val advanced: Advanced = Advanced(),
) : Person {

    /**
     * Country codes are derived inside Advanced from a single countryCode, so both forms here come
     * from one stored value.
     */
    val iso2CountryCode: String?
        get() = advanced.iso2CountryCode

    val iso3CountryCode: String?
        get() = advanced.iso3CountryCode

    val locale: String?
        get() = advanced.locale

    val timezone: String?
        get() = advanced.timezone

    val trackingId: String?
        get() = advanced.trackingId

    val twoFactorPhoneNumber: String?
        get() = advanced.twoFactorPhoneNumber

    val tosVersion: Int
        get() = advanced.tosVersion

    val dateOfBirth: String?
        get() = advanced.dateOfBirth

    /**
     * When dateOfBirth is null or DateOfBirth.parse returns null, the safe call falls through and
     * age becomes 0.
     */
    val age: Int
        get() = DateOfBirth.parse(advanced.dateOfBirth)?.age ?: 0

    /**
     * A missing or unreadable birth date gives age 0, so this is false in that case.
     */
    val isAdult: Boolean
        get() = age >= 18

    /**
     * The range starts at 1 so that age 0 from a missing date is not counted as a child; age 15 is
     * a child, while 16 and 17 are neither child nor adult.
     */
    val isChild: Boolean
        get() = age in 1..15

    /**
     * Only null or "" count as empty; a non-empty string that fails to parse gives false here even
     * though age is 0.
     */
    val isDateOfBirthEmpty: Boolean
        get() = advanced.dateOfBirth.isNullOrEmpty()

    val gender: Gender?
        get() = advanced.gender

    val alternateEmails: List<String>?
        get() = advanced.alternateEmails

    val isInternalUser: Boolean
        get() = advanced.isInternalUser

    val isTargetedAdsDisabled: Boolean
        get() = advanced.isTargetedAdsDisabled

    val isCashbackPromoDisabled: Boolean
        get() = advanced.isCashbackPromoDisabled

    val isPartnerPromoDisabled: Boolean
        get() = advanced.isPartnerPromoDisabled

    val globalPushSettings: PushSettings
        get() = advanced.globalPushSettings

    val groupPushSettings: Map<String, PushSettings>
        get() = advanced.groupPushSettings

    val optionalSettings: OptionalSettings
        get() = advanced.optionalSettings

    val id: String
        get() = basic.id

    override val kind: Person.Kind
        get() = basic.kind

    override val displayName: String
        get() = basic.displayName

    /**
     * Fixed to APP for every profile, whatever basic holds.
     */
    override val contactMethod: ContactMethod
        get() = ContactMethod.APP

    override val isPending: Boolean
        get() = basic.isPending

    override val isUnableToReach: Boolean
        get() = basic.isUnableToReach

    val imageUrl: String?
        get() = basic.imageUrl

    override val email: String?
        get() = basic.email

    override val phoneNumber: String?
        get() = basic.phoneNumber

    override val avatar: Avatar?
        get() = basic.avatar

    override val firstName: String?
        get() = basic.firstName

    override val lastName: String?
        get() = basic.lastName

    /**
     * Every field has a default, so a MyProfile can be built from basic alone.
     */
    @Serializable
    data class Advanced(
        val locale: String? = null,
        val countryCode: String? = null,
        val timezone: String? = null,
        val trackingId: String? = null,
        val twoFactorPhoneNumber: String? = null,
        val tosVersion: Int = 0,
        val dateOfBirth: String? = null,
        val gender: Gender? = null,
        val alternateEmails: List<String>? = null,
        val isInternalUser: Boolean = false,
        val isTargetedAdsDisabled: Boolean = false,
        val isCashbackPromoDisabled: Boolean = false,
        val isPartnerPromoDisabled: Boolean = false,
        val globalPushSettings: PushSettings = PushSettings(),
        val groupPushSettings: Map<String, PushSettings> = emptyMap(),
        val optionalSettings: OptionalSettings = OptionalSettings(),
    ) {
        /**
         * A two-character code is returned as is; any other length goes to CountryUtil, so a
         * three-letter code is converted from ISO3.
         */
        val iso2CountryCode: String?
            get() = if (countryCode == null) {
                null
            } else if (countryCode.length == 2) {
                countryCode
            } else {
                CountryUtil.iso3To2CountryCode(countryCode)
            }

        /**
         * Mirrors iso2CountryCode: three characters pass through unchanged and any other length is
         * converted from ISO2.
         */
        val iso3CountryCode: String?
            get() = if (countryCode == null) {
                null
            } else if (countryCode.length == 3) {
                countryCode
            } else {
                CountryUtil.iso2To3CountryCode(countryCode)
            }
    }

    companion object {
        /**
         * Shared instance whose basic part sets only id and whose advanced part is all defaults.
         */
        val EMPTY = MyProfile(
            basic = Profile(id = ""),
        )
    }
}
