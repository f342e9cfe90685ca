package com.bellenor.sdk.domain.session

import com.bellenor.sdk.config.FundraisingConfig
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.utils.PhoneUtils
import java.util.TimeZone

/**
 * The signed-in user. Every read goes through [SessionManager.myProfile], so it reads
 * [MyProfile.EMPTY] (an empty id) while nobody is signed in.
 */
object Me {
    @JvmStatic
    val myProfile: MyProfile
        get() = SessionManager.myProfile

    @JvmStatic
    val profileId: String
        get() = myProfile.id

    @JvmStatic
    val displayName: String
        get() = myProfile.displayName

    @JvmStatic
    val email: String?
        get() = myProfile.email

    @JvmStatic
    val phoneNumber: String?
        get() = myProfile.phoneNumber

    @JvmStatic
    val avatar: Avatar?
        get() = myProfile.avatar

    @JvmStatic
    val avatarUrl: String?
        get() = avatar?.url

    @JvmStatic
    val dateOfBirth: String?
        get() = myProfile.dateOfBirth

    @JvmStatic
    val age: Int
        get() = myProfile.age

    @JvmStatic
    val isAdult: Boolean
        get() = myProfile.isAdult

    @JvmStatic
    val isChild: Boolean
        get() = myProfile.isChild

    @JvmStatic
    val gender: Gender?
        get() = myProfile.gender

    @JvmStatic
    val trackingId: String?
        get() = myProfile.trackingId

    @JvmStatic
    val iso2CountryCode: String?
        get() = myProfile.iso2CountryCode

    @JvmStatic
    val iso3CountryCode: String?
        get() = myProfile.iso3CountryCode

    @JvmStatic
    val isCashbackPromoDisabled: Boolean
        get() = myProfile.isCashbackPromoDisabled

    @JvmStatic
    val isPartnerPromoDisabled: Boolean
        get() = myProfile.isPartnerPromoDisabled

    @JvmStatic
    val isEcbCommunicationConsentGiven: Boolean
        get() = myProfile.optionalSettings.isEcbCommunicationConsentGiven

    /** The profile's time zone id; null when the profile has none. */
    @JvmStatic
    val timeZoneId: String?
        get() = myProfile.timezone

    /** The profile's time zone, or the device's when the profile has none. */
    @JvmStatic
    val timeZone: TimeZone
        get() = timeZoneId?.takeIf { it.isNotEmpty() }?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()

    /** True when the id is the signed-in user's; a null or empty id never is. */
    @JvmStatic
    fun test(profileId: String?): Boolean = !profileId.isNullOrEmpty() && profileId == this.profileId

    @JvmStatic
    fun test(profile: Profile?): Boolean = profile != null && test(profile.id)

    /**
     * Whether fundraising campaigns are visible to the user, or with [creatable] whether the
     * user may create one (campaigns offered in the user's region).
     */
    @JvmStatic
    @JvmOverloads
    fun supportCampaign(creatable: Boolean = false): Boolean =
        if (creatable) FundraisingConfig.isCampaignCreatable else FundraisingConfig.isCampaignVisible

    /** Whether bonus (cashback) is offered to the user. */
    @JvmStatic
    fun supportBonus(): Boolean = FundraisingConfig.isBonusVisible

    /** Whether the user's country is one where the app sends no SMS. */
    @JvmStatic
    fun noSMSSupport(): Boolean =
        iso2CountryCode?.let { PhoneUtils.noSMSSupport(PhoneUtils.getCountryCodeForRegion(it)) } ?: false

    /** Whether the device's time zone now has another offset than the profile's. */
    @JvmStatic
    fun isTraveling(): Boolean {
        val zoneId = timeZoneId
        if (zoneId.isNullOrEmpty()) return false
        val now = System.currentTimeMillis()
        return TimeZone.getTimeZone(zoneId).getOffset(now) != TimeZone.getDefault().getOffset(now)
    }
}
