/*
 * Decides, for each permission level, whether a member field can be edited, based on the GroupType
 * and the admin, self, behalf and child flags. Protocol strings are constant names. directEditable
 * never lets admin alone be enough, while editable does for every level except CLUB_ADMIN_ONLY,
 * which is always false.
 */
package com.bellenor.db.schema.type

enum class MemberFieldPermission {
    ADMINS_AND_ALL_MEMBERS,
    ADMINS_AND_ADULT_MEMBERS,
    CLUB_AND_GROUP_ADMIN,
    CLUB_ADMIN_ONLY;

    open fun directEditable(
        age: GroupType,
        admin: Boolean,
        self: Boolean,
        behalf: Boolean,
        child: Boolean
    ): Boolean {
        // In ADULTS groups the adult rule becomes the all-members rule. For example, behalf=false
        // and self=true then gives true instead of false.
        val permissions = if (this == ADMINS_AND_ADULT_MEMBERS && age == GroupType.ADULTS) {
            ADMINS_AND_ALL_MEMBERS
        } else {
            this
        }

        return when (permissions) {
            ADMINS_AND_ALL_MEMBERS -> self || behalf
            // Outside ADULTS groups behalf is required. If child is set, self must be false, so a
            // child acting for themselves is refused.
            ADMINS_AND_ADULT_MEMBERS -> if (!behalf) {
                false
            } else if (!child) {
                true
            } else {
                (!self)
            }
            CLUB_AND_GROUP_ADMIN -> admin && (self || behalf)
            else -> false
        }
    }

    fun editable(
        age: GroupType,
        admin: Boolean,
        self: Boolean,
        behalf: Boolean,
        child: Boolean
    ): Boolean {
        return when (this) {
            ADMINS_AND_ALL_MEMBERS -> admin || self || behalf
            ADMINS_AND_ADULT_MEMBERS -> when (age) {
                GroupType.ADULTS -> admin || self || behalf
                else -> admin || (behalf && (!child || !self))
            }
            CLUB_AND_GROUP_ADMIN -> admin
            else -> false
        }
    }

    fun toProtocolString(): String = name

    companion object {
        @JvmStatic
        fun fromProtocolString(string: String?): MemberFieldPermission {
            return when (string) {
                // Null, empty and unrecognized names all fall back to ADMINS_AND_ADULT_MEMBERS,
                // with no logging.
                null, "" -> ADMINS_AND_ADULT_MEMBERS
                else -> try {
                    valueOf(string)
                } catch (e: IllegalArgumentException) {
                    ADMINS_AND_ADULT_MEMBERS
                }
            }
        }
    }
}
