/*
 * Pairs a group id with a Group that may not be loaded, and forwards almost every property and
 * call to that Group so callers can hold the reference either way. When group is null, most
 * forwarded values become null. The exceptions are name, which falls back to an empty string, and
 * isVisible, canChatWithoutLimit, canInviteViaLink and canStartChat, which become false.
 */
package com.bellenor.sdk.domain.model.group

data class GroupReference(
    val id: String,
    val group: Group?,
) {
    /**
     * Comparing with true makes a missing group, or a missing flag, read as not visible.
     */
    val isVisible: Boolean
        get() = group?.isVisible == true

    /**
     * Example: for a visible group with chatAgeLimit 0 or null, the result is true. With
     * chatAgeLimit 13 it is true only if canBypassChatAgeLimit is exactly true, since a null
     * bypass counts as false. Any group that is not visible gives false.
     */
    val canChatWithoutLimit: Boolean
        get() = isVisible && ((group?.chatAgeLimit ?: 0) <= 0 || canBypassChatAgeLimit == true)

    /**
     * These forwarded flags declare no type, so each one takes Group's type made nullable. Here
     * null means the group is not loaded, which callers must not read as false.
     */
    val isPureChild
        get() = group?.isPureChild

    val isMember
        get() = group?.isMember

    val isChild
        get() = group?.isChild

    val isGuardian
        get() = group?.isGuardian

    val isSmsNagAllowed
        get() = group?.isSmsNagAllowed

    val isClientOutOfDate
        get() = group?.isClientOutOfDate

    val isContactInfoHidden
        get() = group?.isContactInfoHidden

    val isMyContactInfoShared
        get() = group?.isMyContactInfoShared

    val isPrivatePayoutAccountsAllowed
        get() = group?.isPrivatePayoutAccountsAllowed

    val isBonusEnabled
        get() = group?.isBonusEnabled

    val isAdmin
        get() = group?.isAdmin

    /**
     * Counting is done by Group; the result is null when no group is present.
     */
    fun getMembersCount(includePending: Boolean) = group?.getMembersCount(includePending)

    fun getAdminsCount(includePending: Boolean) = group?.getAdminsCount(includePending)

    /**
     * The check against true turns a missing group into false, so callers get a plain Boolean.
     */
    fun canInviteViaLink() = group?.canInviteViaLink() == true

    fun canStartChat() = group?.canStartChat() == true

    fun calcMyAge(dobFallback: String?) = group?.calcMyAge(dobFallback)

    /**
     * Unlike canInviteViaLink, this stays nullable, returning null rather than false when no group
     * is present.
     */
    fun hasPermission(permission: GroupPermission) = group?.hasPermission(permission)

    /**
     * The only forwarded text with a non-null fallback, so it can be used without a null check.
     */
    val name: String
        get() = group?.name ?: ""

    val imageUrl
        get() = group?.imageUrl

    val type
        get() = group?.type

    val activity
        get() = group?.activity

    val signupUrl: String?
        get() = group?.signupUrl

    val signupCode
        get() = group?.signupCode

    val permissions
        get() = group?.permissions

    /**
     * canChatWithoutLimit reads this and accepts only true.
     */
    val canBypassChatAgeLimit
        get() = group?.canBypassChatAgeLimit

    val allAdminsCount
        get() = group?.allAdminsCount

    val pendingAdminsCount
        get() = group?.pendingAdminsCount

    val allMembersCount
        get() = group?.allMembersCount

    val pendingMembersCount
        get() = group?.pendingMembersCount

    val canManageSettings
        get() = group?.canManageSettings

    val canManagePosts
        get() = group?.canManagePosts

    val canManageFiles
        get() = group?.canManageFiles

    val canManagePolls
        get() = group?.canManagePolls

    val canManageEvents
        get() = group?.canManageEvents

    val canManagePayments
        get() = group?.canManagePayments

    val canManageFundraisers
        get() = group?.canManageFundraisers

    val canManageMembers
        get() = group?.canManageMembers

    val canManageAdmins
        get() = group?.canManageAdmins

    val canPublishPosts
        get() = group?.canPublishPosts

    val canPublishPolls
        get() = group?.canPublishPolls

    val canPublishEvents
        get() = group?.canPublishEvents

    val canPublishPayments
        get() = group?.canPublishPayments

    val canViewAllContent
        get() = group?.canViewAllContent

    val welcomeMessage
        get() = group?.welcomeMessage

    val subgroupsCount
        get() = group?.subgroupsCount

    val eventVisibility
        get() = group?.eventVisibility

    val myDateOfBirth
        get() = group?.myDateOfBirth

    val clubId
        get() = group?.clubId

    val clubName
        get() = group?.clubName

    val clubLogo
        get() = group?.clubLogo

    val canAdminsAddMembers
        get() = group?.canAdminsAddMembers

    val countryCode
        get() = group?.countryCode

    val primaryContactType
        get() = group?.primaryContactType

    val contactPersonId
        get() = group?.contactPersonId

    /**
     * This may be null, whereas canChatWithoutLimit treats a null limit as 0.
     */
    val chatAgeLimit
        get() = group?.chatAgeLimit

    val createdEpochMillis
        get() = group?.createdEpochMillis

    val description
        get() = group?.description
}
