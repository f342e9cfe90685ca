/*
 * Group is a Parcelable snapshot of one group as the current user sees it. It holds the user's own
 * role flags (member, admin, guardian, child), the member and admin counts with their pending
 * share, and a GroupPermissions object. Derived checks combine these pieces: isVisible gates the
 * chat checks, and canStartChat also weighs the age limit against an age parsed from a date of
 * birth. Every can… property reads straight through to permissions.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.time.DateOfBirth
import kotlinx.parcelize.Parcelize

@Parcelize
data class Group(
    val id: String,
    val type: GroupType,
    val organizationType: OrganizationType,
    val name: String,
    val description: String?,
    val welcomeMessage: String?,
    val imageUrl: String?,
    val activity: String,
    val signupUrl: String?,
    val signupCode: String?,
    val countryCode: String?,
    val contactPersonId: String,
    val clubId: String?,
    val clubName: String?,
    val clubLogo: String?,
    val chatAgeLimit: Int,
    val createdEpochMillis: Long,
    val primaryContactType: PrimaryContactType,
    val eventVisibility: EventVisibility,
    val isClientOutOfDate: Boolean,
    val isSmsNagAllowed: Boolean,
    val isBonusEnabled: Boolean,
    val isContactInfoHidden: Boolean,
    val isMyContactInfoShared: Boolean,
    val isPrivatePayoutAccountsAllowed: Boolean,
    val canAdminsAddMembers: Boolean,
    val isMember: Boolean,
    val isAdmin: Boolean,
    val isGuardian: Boolean,
    val isChild: Boolean,
    val allMembersCount: Int,
    val allAdminsCount: Int,
    val pendingMembersCount: Int,
    val pendingAdminsCount: Int,
    val subgroupsCount: Int,
    val myDateOfBirth: String?,
    val permissions: GroupPermissions,
) : Parcelable {

    /** True for children who are neither admins nor guardians in this group. */
    val isRealChild: Boolean
        get() = isChild && !isAdmin && !isGuardian

    /** Same check as [isRealChild]. */
    val isPureChild: Boolean
        get() = isChild && !isAdmin && !isGuardian

    /** True when this org is a CLUB. */
    val isClub: Boolean
        get() = organizationType == OrganizationType.CLUB

    /** True when any of the visibility flags (member / admin / guardian) is set. */
    val isVisible: Boolean
        get() = isMember || isAdmin || isGuardian

    /**
     * The group-specific date of birth wins, and dobFallback is used only when myDateOfBirth is
     * null. If neither date parses, the age is 0, so any positive chat age limit then blocks this
     * path.
     */
    fun calcMyAge(dobFallback: String?): Int =
        DateOfBirth.parse(myDateOfBirth ?: dobFallback)?.age ?: 0

    /**
     * An empty signupUrl counts the same as null, so a user without a link can invite only through
     * canManageSettings.
     */
    fun canInviteViaLink(): Boolean = signupUrl.isNullOrEmpty().not() || canManageSettings

    /**
     * The checks short-circuit from left to right, and age is parsed only when all others fail.
     * With a limit of 16, a visible non-guardian aged 15 and no bypass gets false. With a limit of
     * 0, any visible user gets true.
     */
    fun canStartChat(): Boolean = isVisible && (
        chatAgeLimit <= 0 ||
            canBypassChatAgeLimit ||
            isGuardian ||
            calcMyAge(Me.dateOfBirth) >= chatAgeLimit
        )

    /**
     * Unlike canStartChat, this ignores age and requires the explicit bypass permission through
     * hasPermission.
     */
    fun canChatWithoutLimit(): Boolean = isVisible && hasPermission(GroupPermission.BYPASS_CHAT_AGE_LIMIT)

    /**
     * Pending members are taken as already counted in allMembersCount, so 20 total with 3 pending
     * gives 17. The result is not clamped at zero.
     */
    fun getMembersCount(includePending: Boolean): Int =
        if (includePending) allMembersCount else allMembersCount - pendingMembersCount

    fun getAdminsCount(includePending: Boolean): Int =
        if (includePending) allAdminsCount else allAdminsCount - pendingAdminsCount

    fun hasPermission(permission: GroupPermission): Boolean = permissions.hasPermission(permission)

    /**
     * These getters cache nothing, and each read delegates to the same permissions instance.
     */
    val canBypassChatAgeLimit: Boolean
        get() = permissions.canBypassChatAgeLimit

    val canManageAdmins: Boolean
        get() = permissions.canManageAdmins

    val canManageEvents: Boolean
        get() = permissions.canManageEvents

    val canManageFiles: Boolean
        get() = permissions.canManageFiles

    val canManageFundraisers: Boolean
        get() = permissions.canManageFundraisers

    val canManageMembers: Boolean
        get() = permissions.canManageMembers

    val canManagePayments: Boolean
        get() = permissions.canManagePayments

    val canManagePolls: Boolean
        get() = permissions.canManagePolls

    val canManagePosts: Boolean
        get() = permissions.canManagePosts

    val canManageSettings: Boolean
        get() = permissions.canManageSettings

    val canPublishEvents: Boolean
        get() = permissions.canPublishEvents

    val canPublishPayments: Boolean
        get() = permissions.canPublishPayments

    val canPublishPolls: Boolean
        get() = permissions.canPublishPolls

    val canPublishPosts: Boolean
        get() = permissions.canPublishPosts

    val canViewAllContent: Boolean
        get() = permissions.canViewAllContent
}
