package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.mapper.toDomain

@StabilityInferred(parameters = 1)
object ProfilePrivacyPreferences {

    @StabilityInferred(parameters = 0)
    object Compat : Preferences("profile_privacy") {
        /**
         * These strings are the stored key names. Renaming one loses any value already saved under
         * it.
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

        private val tosVersion: Int
            get() = getInt(PERSIST_TOS_VERSION, 4)

        private val dateOfBirth: String?
            get() = getString(PERSIST_DATE_OF_BIRTH, null)

        private val twoFactorPhoneNumber: String?
            get() = getString(PERSIST_TWO_FACTOR_PHONE_NUMBER, null)

        private val gender: Gender?
            get() = Gender.parse(getString(PERSIST_GENDER, null))

        /**
         * Stored as a JSON array string. Null when absent or unreadable.
         */
        private val alternateEmails: List<String>?
            get() = getStringList(PERSIST_ALTERNATE_EMAILS, null)

        private val isTargetedAdsDisabled: Boolean
            get() = getBoolean(PERSIST_TARGETED_ADS_DISABLED, false)

        private val isCashbackPromoDisabled: Boolean
            get() = getBoolean(PERSIST_CASHBACK_PROMO_DISABLED, false)

        private val isPartnerPromoDisabled: Boolean
            get() = getBoolean(PERSIST_PARTNER_PROMO_DISABLED, false)

        private val isEcbCommunicationConsentGiven: Boolean
            get() = getBoolean(PERSIST_SHARE_INFO_WITH_ECB, false)

        /**
         * Returns null when there is no stored self profile. Otherwise every advanced field comes
         * from this file, and each falls back to its getter's default when its key is absent.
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
