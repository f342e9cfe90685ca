/*
 * Declares the destinations of the Me section as a closed set of route types that
 * kotlinx.serialization can encode and decode, so each destination carries its arguments as
 * serialized data. Screens without input are single object instances, and screens that need input
 * are data classes whose constructor properties are those inputs. Properties with defaults may be
 * left out when decoding, but every other property must be present. Because the interface is
 * sealed, a when over MeRoute can be checked for exhaustiveness.
 */
package com.bellenor.compose.nav

import com.bellenor.compose.components.alert.VerificationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so every implementation must sit in this module and package, and a newly added route
 * makes exhaustive when expressions over MeRoute stop compiling until the new route is handled.
 */
@Serializable
sealed interface MeRoute {
    /** 添加邮箱. */
    @Serializable
    object AddEmail : MeRoute

    /** 去绑定手机. */
    @Serializable
    object BindPhoneNumber : MeRoute

    /** 日历设置. */
    @Serializable
    object CalendarSettings : MeRoute

    /** 修改密码. */
    @Serializable
    object ChangePassword : MeRoute

    /** 修改国家/地区.
     *
     * @param finishAllAfterEdit 是否在修改后结束所有界面. */
    @Serializable
    data class ChangeProfileCountry(val finishAllAfterEdit: Boolean = false) : MeRoute

    /** 修改性别. */
    @Serializable
    object ChangeProfileGender : MeRoute

    /** 修改昵称. */
    @Serializable
    object ChangeProfileName : MeRoute

    /** 修改所在时区. */
    @Serializable
    object ChangeProfileTimezone : MeRoute

    /** 评论推送设置.
     *
     * @param groupGid 群组gid.
     * @param subgroupGid 小组gid. */
    @Serializable
    data class CommentPushSettings(val groupGid: String? = null, val subgroupGid: String? = null) : MeRoute

    /** Edit App Launchers. */
    @Serializable
    object EditAppLaunchers : MeRoute

    /** 修改头像/昵称. */
    @Serializable
    object EditProfileHeader : MeRoute

    /** 扫描邀请码. */
    @Serializable
    object ScanInviteCode : MeRoute

    @Serializable object ContactInformation : MeRoute

    @Serializable object DeleteAccount : MeRoute

    @Serializable object DeleteAccountConfirm : MeRoute

    /**
     * A data object, unlike the plain objects above, gets a generated toString that prints only
     * its name, along with equals and hashCode. Both kinds are single instances.
     */
    @Serializable
    data object Me : MeRoute

    /**
     * If no argument is given, the id is 0, and a decoded form without the key also gets 0.
     */
    @Serializable
    data class EditAccount(val initialVerificationResId: Int = 0) : MeRoute

    @Serializable
    data class EditProfile(val finishAllAfterEdit: Boolean = false) : MeRoute

    @Serializable
    object EditSecurity : MeRoute

    @Serializable
    object EnableTfa : MeRoute

    /**
     * fromLogin has no default, so every caller and every encoded form must supply it. The two
     * initial values may be omitted and are then null.
     */
    @Serializable
    data class ForgotPassword(
        val fromLogin: Boolean,
        val initialPhoneNumber: String? = null,
        val initialEmail: String? = null,
    ) : MeRoute

    @Serializable
    data class GroupCalendarSettings(val groupId: String) : MeRoute

    @Serializable
    data object Help : MeRoute

    @Serializable
    data class Partner(val partnerId: String) : MeRoute

    @Serializable
    data object PrivacySettings : MeRoute

    @Serializable
    data object Settings : MeRoute

    @Serializable
    data object TwoFactorAuthentication : MeRoute

    @Serializable
    data object UserProfile : MeRoute

    @Serializable
    data object VerifyEmail : MeRoute

    @Serializable
    object Licenses : MeRoute

    /**
     * groupId and subtitle are required, while subgroupId may be omitted and is then null.
     */
    @Serializable
    data class GroupPushSettingsDetail(
        val groupId: String,
        val subtitle: String,
        val subgroupId: String? = null,
    ) : MeRoute

    @Serializable
    data class GroupPushSettingOverview(val groupGid: String) : MeRoute

    @Serializable
    data class OwnedClubMemberships(val clubId: String) : MeRoute

    @Serializable
    object OwnedMemberships : MeRoute

    @Serializable
    data class SelectCalendarAlert(val minutes: Int) : MeRoute

    @Serializable
    object PaymentSettings : MeRoute

    @Serializable
    data class PushNotifications(val jumpToGroupTab: Boolean = false) : MeRoute

    @Serializable
    object Recommend : MeRoute

    @Serializable
    object PickNewPrimaryEmail : MeRoute

    @Serializable
    object PrivacyAndTerms : MeRoute

    @Serializable
    object OwnedClubs : MeRoute

    @Serializable
    data class SelectCountryForResult(val selectedCountryCode: String? = null) : MeRoute

    /**
     * selectedId is nullable but has no default, so null must still be passed explicitly, and
     * decoding fails when the key is absent.
     */
    @Serializable
    data class SelectDefaultCalendar(val selectedId: Long?) : MeRoute

    /**
     * selectedId and subgroups follow the same rule: they are nullable but have no default, so
     * each must be given even when it is null.
     */
    @Serializable
    data class SelectMainGroupCalendar(
        val selectedId: Long?,
        val groupId: String,
        val groupName: String,
        val subgroups: List<String>?
    ) : MeRoute

    @Serializable
    data class SetNewPassword(
        val passwordToken: String,
        val fromLogin: Boolean = false,
    ) : MeRoute

    @Serializable
    object TesterSettings : MeRoute

    @Serializable
    data class SelectSubgroupCalendar(
        val selectedId: Long?,
        val groupName: String,
        val subgroupName: String,
        val subgroupColor: Int?,
        val groupId: String,
        val subgroupId: String,
    ) : MeRoute

    @Serializable
    object ServerOfflineDialog : MeRoute

    /**
     * authToken is nullable yet required, like the two values before it. The last three properties
     * default to null, false and false.
     */
    @Serializable
    data class ValidateCode(
            val verificationType: VerificationType,
            val identifier: String,
            val authToken: String?,
            val tfaPhoneNumber: String? = null,
            val enterFromGroup: Boolean = false,
            val enterFromLogin: Boolean = false
    ): MeRoute

    @Serializable
    data class TfaChangedDialog(val enabled: Boolean)

    @Serializable
    data class VerifyEmailDialog(val email: String) : MeRoute

    /**
     * SerialName makes the encoded key membership_gid while Kotlin code reads membershipId, so
     * renaming the property leaves the encoded form unchanged.
     */
    @Serializable
    data class ViewMembershipProfile(
        @SerialName("membership_gid") val membershipId: String,
    ) : MeRoute

    /**
     * Both strings are required and neither can be null.
     */
    @Serializable
    data class ViewProfileImage(
        val title: String,
        val imageUrl: String,
    ) : MeRoute
}
