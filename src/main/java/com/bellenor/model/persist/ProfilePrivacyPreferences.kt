/*
 * Keeps the own profile's privacy fields in the profile_privacy preferences file and rebuilds a
 * MyProfile from them. save writes every field of a Profile's privacy through Compat inside one
 * bulkEdit, while the update functions change single fields and the outer vals read through
 * Compat. Compat owns the file and its getters; collect joins those stored values with the self
 * profile from DaoManager.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.db.schema.type.Gender as GenderType
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.mapper.toDomain

@StabilityInferred(parameters = 1)
object ProfilePrivacyPreferences {

    /**
     * Key strings in the file; renaming one leaves values written under the old key unread.
     */
    private const val PERSIST_TRACKING_ID = "tracking_id"
    private const val PERSIST_INTERNAL_USER = "internal_user"
    private const val PERSIST_COUNTRY_CODE = "country_code"
    private const val PERSIST_TIMEZONE = "timezone"
    private const val PERSIST_LOCALE = "locale"
    private const val PERSIST_TOS_VERSION = "tos_version"
    private const val PERSIST_DATE_OF_BIRTH = "date_of_birth_str"
    private const val PERSIST_TWO_FACTOR_PHONE_NUMBER = "two_factor_phone_number"
    private const val PERSIST_GENDER = "gender"
    private const val PERSIST_ALTERNATE_EMAILS = "alternate_emails"
    private const val PERSIST_TARGETED_ADS_DISABLED = "targeted_ads_disabled"
    private const val PERSIST_CASHBACK_PROMO_DISABLED = "cashback_promo_disabled"
    private const val PERSIST_PARTNER_PROMO_DISABLED = "partner_promo_disabled"
    private const val PERSIST_SHARE_INFO_WITH_ECB = "share_info_with_ecb"

    val tosVersion: Int
        get() = Compat.tosVersion

    val twoFactorPhoneNumber: String?
        get() = Compat.twoFactorPhoneNumber

    val isTargetedAdsDisabled: Boolean
        get() = Compat.isTargetedAdsDisabled

    val isCashbackPromoDisabled: Boolean
        get() = Compat.isCashbackPromoDisabled

    val isPartnerPromoDisabled: Boolean
        get() = Compat.isPartnerPromoDisabled

    /**
     * Outside a bulkEdit each update applies its write and notifies Compat's listeners at once;
     * called from save, it only puts onto save's shared editor.
     */
    fun updateLocale(locale: String?) = Compat.setString(PERSIST_LOCALE, locale)

    fun updateCountryCode(countryCode: String?) = Compat.setString(PERSIST_COUNTRY_CODE, countryCode)

    fun updateTimezone(timezone: String?) = Compat.setString(PERSIST_TIMEZONE, timezone)

    fun updateDateOfBirth(dateOfBirth: String?) = Compat.setString(PERSIST_DATE_OF_BIRTH, dateOfBirth)

    /**
     * Stored as the toSimpleString() form, which Compat's gender getter reads back with
     * Gender.parse; a null gender stores null, which removes the key.
     */
    fun updateGender(gender: GenderType?) = Compat.setString(PERSIST_GENDER, gender?.toSimpleString())

    fun updateTosVersion(tosVersion: Int) = Compat.setInt(PERSIST_TOS_VERSION, tosVersion)

    fun updateTargetedAdsDisabled(disabled: Boolean) = Compat.setBoolean(PERSIST_TARGETED_ADS_DISABLED, disabled)

    fun updateCashbackPromoDisabled(disabled: Boolean) = Compat.setBoolean(PERSIST_CASHBACK_PROMO_DISABLED, disabled)

    fun updatePartnerPromoDisabled(disabled: Boolean) = Compat.setBoolean(PERSIST_PARTNER_PROMO_DISABLED, disabled)

    /**
     * Stores the privacy of the own profile under the keys Compat reads; without a privacy
     * nothing changes.
     */
    fun save(profile: Profile) {
        val privacy = profile.privacy ?: return
        // One bulkEdit, so all fourteen fields are applied together and listeners are told once
        // rather than once per field; if reading any field throws, none are stored.
        Compat.bulkEdit {
            Compat.setString(PERSIST_TRACKING_ID, privacy.trackingId)
            Compat.setBoolean(PERSIST_INTERNAL_USER, privacy.isInternalUser)
            updateCountryCode(privacy.countryCode)
            updateTimezone(privacy.timezone)
            updateLocale(privacy.locale)
            updateTosVersion(privacy.tosVersion)
            updateDateOfBirth(privacy.dateOfBirth)
            Compat.setString(PERSIST_TWO_FACTOR_PHONE_NUMBER, privacy.twoFactorPhoneNumber)
            updateGender(privacy.gender)
            Compat.setStringList(PERSIST_ALTERNATE_EMAILS, privacy.alternateEmails)
            updateTargetedAdsDisabled(privacy.isTargetedAdsDisabled)
            updateCashbackPromoDisabled(privacy.isCashbackPromoDisabled)
            updatePartnerPromoDisabled(privacy.isPartnerPromoDisabled)
            Compat.setBoolean(PERSIST_SHARE_INFO_WITH_ECB, privacy.isEcbCommunicationConsentGiven)
        }
    }

    @StabilityInferred(parameters = 0)
    object Compat : Preferences("profile_privacy") {
        private val trackingId: String?
            get() = getString(PERSIST_TRACKING_ID, null)

        private val isInternalUser: Boolean
            get() = getBoolean(PERSIST_INTERNAL_USER, false)

        private val countryCode: String?
            get() = getString(PERSIST_COUNTRY_CODE, null)

        private val timezone: String?
            get() = getString(PERSIST_TIMEZONE, null)

        private val locale: String?
            get() = getString(PERSIST_LOCALE, null)

        /**
         * Reports 4 when nothing has been stored under tos_version yet.
         */
        val tosVersion: Int
            get() = getInt(PERSIST_TOS_VERSION, 4)

        private val dateOfBirth: String?
            get() = getString(PERSIST_DATE_OF_BIRTH, null)

        val twoFactorPhoneNumber: String?
            get() = getString(PERSIST_TWO_FACTOR_PHONE_NUMBER, null)

        private val gender: Gender?
            get() = Gender.parse(getString(PERSIST_GENDER, null))

        /**
         * Null when nothing is stored or the stored text cannot be read as a list of strings,
         * since null is the fallback passed.
         */
        private val alternateEmails: List<String>?
            get() = getStringList(PERSIST_ALTERNATE_EMAILS, null)

        val isTargetedAdsDisabled: Boolean
            get() = getBoolean(PERSIST_TARGETED_ADS_DISABLED, false)

        val isCashbackPromoDisabled: Boolean
            get() = getBoolean(PERSIST_CASHBACK_PROMO_DISABLED, false)

        val isPartnerPromoDisabled: Boolean
            get() = getBoolean(PERSIST_PARTNER_PROMO_DISABLED, false)

        private val isEcbCommunicationConsentGiven: Boolean
            get() = getBoolean(PERSIST_SHARE_INFO_WITH_ECB, false)

        /**
         * Returns null when DaoManager has no self profile, even if privacy values are stored;
         * otherwise each field is read from the file on this call, with the defaults above for
         * absent keys.
         */
        fun collect(): MyProfile? {
            val self = DaoManager.singletonDao.selfProfile ?: return null
            return MyProfile(
                basic = self.toDomain(),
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
                    isInternalUser = isInternalUser,
                    isTargetedAdsDisabled = isTargetedAdsDisabled,
                    isCashbackPromoDisabled = isCashbackPromoDisabled,
                    isPartnerPromoDisabled = isPartnerPromoDisabled,
                    optionalSettings = OptionalSettings(
                        isEcbCommunicationConsentGiven = isEcbCommunicationConsentGiven,
                    ),
                ),
            )
        }
    }
}
