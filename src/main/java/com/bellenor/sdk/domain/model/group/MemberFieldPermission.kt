package com.bellenor.sdk.domain.model.group

/**
 * Dictates who can edit the custom member fields.
 *
 * Related to [GroupType] because that's the only difference between [ADMINS_AND_ADULT_MEMBERS]
 * and [ADMINS_AND_ALL_MEMBERS].
 */
enum class MemberFieldPermission {

    /**
     * Both club and group admins and all members.
     */
    ADMINS_AND_ALL_MEMBERS,

    /**
     * Both club and group admins and adult members.
     */
    ADMINS_AND_ADULT_MEMBERS,

    /**
     * Only club and group admins.
     */
    CLUB_AND_GROUP_ADMIN,

    /**
     * Only club admins.
     */
    CLUB_ADMIN_ONLY;

    /**
     * CLUB_ADMIN_ONLY is never editable here, not even by admins.
     */
    fun isEditable(
        groupType: GroupType,
        isAdmin: Boolean,
        isSelf: Boolean,
        isBehalf: Boolean,
        isChild: Boolean
    ): Boolean =
        when (this) {
            CLUB_AND_GROUP_ADMIN -> isAdmin
            ADMINS_AND_ADULT_MEMBERS -> {
                if (groupType == GroupType.ADULTS) {
                    isAdmin || isSelf || isBehalf
                } else {
                    (isAdmin) || (isBehalf && (!isChild || !isSelf))
                }
            }
            ADMINS_AND_ALL_MEMBERS -> isAdmin || isSelf || isBehalf
            CLUB_ADMIN_ONLY -> false
        }

    /**
     * This is a trimmed down version of [isEditable] where we know that we deal with this
     * specific member.
     */
    fun isMineAndEditable(
        groupType: GroupType?,
        isAdmin: Boolean,
        isSelf: Boolean,
        isBehalf: Boolean,
        isChild: Boolean
    ): Boolean {
        // With no known group type, ADMINS_AND_ADULT_MEMBERS is treated like an adults group,
        // where every member may edit.
        val permission = if (this == ADMINS_AND_ADULT_MEMBERS
            && (groupType == null || groupType == GroupType.ADULTS)) {
            ADMINS_AND_ALL_MEMBERS
        } else {
            this
        }
        // Unlike isEditable, admin rights alone are not enough: isSelf or isBehalf is always
        // required.
        return (permission == ADMINS_AND_ALL_MEMBERS && (isSelf || isBehalf))
           ||  (permission == ADMINS_AND_ADULT_MEMBERS && (isBehalf && (!isChild || !isSelf)))
           ||  (permission == CLUB_AND_GROUP_ADMIN && (isAdmin && (isSelf || isBehalf)))
           // CLUB_ADMIN_ONLY is never editable here.
    }

    companion object {

        /**
         * Null, empty or unknown names fall back to ADMINS_AND_ADULT_MEMBERS. Matching is
         * case-sensitive and runCatching absorbs the enumValueOf exception.
         */
        fun parse(value: String?): MemberFieldPermission =
            value?.takeIf { it.isNotEmpty() }?.runCatching {
                enumValueOf<MemberFieldPermission>(this)
            }?.getOrDefault(ADMINS_AND_ADULT_MEMBERS) ?: ADMINS_AND_ADULT_MEMBERS
    }
}
