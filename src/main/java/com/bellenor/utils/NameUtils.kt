/*
 * NameUtils holds the naming rules for users, groups and subgroups, with helpers to join and split
 * first and last names. isInvalidName is the core check. A null or empty name passes it, and a
 * name fails if it is longer than its limit or contains any of the restricted characters. The
 * validate* methods run that check and, on failure, show a Material alert dialog built from the
 * given Context before returning false.
 */
package com.bellenor.utils

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R

object NameUtils {
    const val RESTRICTED_CHARS = "/\\.:+%"

    const val SUBGROUP_NAME_MAX_CHARS = 30
    const val GROUP_NAME_MAX_CHARS = 60
    const val USER_NAME_MAX_CHARS = 50

    @JvmStatic
    fun fullName(firstName: String?, lastName: String?): String? {
        return when {
            // Missing parts are dropped: (null, "Lee") gives "Lee", ("Ann", "") gives "Ann", and
            // (null, null) gives null.
            firstName.isNullOrEmpty() -> {
                if (lastName.isNullOrEmpty()) null else lastName
            }
            lastName.isNullOrEmpty() -> {
                firstName
            }
            else -> {
                "$firstName $lastName"
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun isInvalidName(name: String?, limit: Int, restriction: String = RESTRICTED_CHARS): Boolean {
        return when {
            // Empty or null names are not flagged here, so callers that need a name present must
            // check that separately.
            name.isNullOrEmpty() -> {
                false
            }
            name.length > limit -> {
                true
            }
            // For example, "A/B" and "Team.1" fail because of '/' and '.', even when they are
            // short enough.
            name.any { it in restriction } -> {
                true
            }
            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun isInvalidUserName(firstName: String?, lastName: String?): Boolean {
        // Each part is checked against the 50-character limit on its own, so the joined full name
        // can run longer.
        return isInvalidName(firstName, USER_NAME_MAX_CHARS) || isInvalidName(lastName, USER_NAME_MAX_CHARS)
    }

    @JvmStatic
    fun splitFullName(name: String?): FirstLastName {
        if (name.isNullOrEmpty()) return FirstLastName(null, null)
        // Only the first space splits the name: "Ann Marie Lee" gives ("Ann", "Marie Lee"). A
        // leading space (index 0) or no space keeps the whole string as the first name.
        val index = name.indexOf(" ")
        return if (index > 0) {
            FirstLastName(name.substring(0, index), name.substring(index + 1))
        } else {
            FirstLastName(name, null)
        }
    }

    @JvmStatic
    fun validateGroupName(context: Context, name: String?): Boolean {
        if (isInvalidName(name, GROUP_NAME_MAX_CHARS)) {
            // The dialog's only button is OK with no listener, so it just closes; the false result
            // is what stops the caller.
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.error_invalid_group_name_title)
                .setMessage(context.getString(R.string.error_invalid_group_name_description, RESTRICTED_CHARS, GROUP_NAME_MAX_CHARS))
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return false
        }
        return true
    }

    @JvmStatic
    fun validateSubgroupName(context: Context, name: String?): Boolean {
        if (isInvalidName(name, limit = SUBGROUP_NAME_MAX_CHARS)) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.error_invalid_subgroup_name_title)
                .setMessage(context.getString(R.string.error_invalid_subgroup_name_description, RESTRICTED_CHARS, SUBGROUP_NAME_MAX_CHARS))
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return false
        }
        return true
    }

    /** A Coaches Corner is named like the club group it stands for. */
    @JvmStatic
    fun validateCoachesCornerName(context: Context, name: String?): Boolean = validateGroupName(context, name)

    @JvmStatic
    fun validateUserName(context: Context, firstName: String?, lastName: String?): Boolean {
        if (isInvalidUserName(firstName, lastName)) {
            // This message gets the length limit before the restricted characters, the reverse of
            // the group and subgroup messages.
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.error_invalid_name_title)
                .setMessage(context.getString(R.string.error_invalid_name_description, USER_NAME_MAX_CHARS, RESTRICTED_CHARS))
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return false
        }
        return true
    }
}
