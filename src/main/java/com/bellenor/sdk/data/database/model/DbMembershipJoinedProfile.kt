/*
 * Defines a Room database view that reads each DbMembership row together with the fields of its
 * linked DbProfile, and the row type Room fills from it. Room matches each aliased column to the
 * constructor parameter with the same name, so renaming either side alone breaks the mapping.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * The LEFT JOIN keeps memberships whose profileId is null or matches no profile, and their profile
 * columns come back NULL. The membership and profile prefixes keep the two tables' name, phone,
 * email and image columns apart.
 */
@DatabaseView("""
    SELECT
        m.id AS membershipId,
        m.profileId AS profileId,
        m.groupId AS groupId,
        m.firstName AS membershipFirstName,
        m.lastName AS membershipLastName,
        m.phoneNumber AS membershipPhone,
        m.email AS membershipEmail,
        m.imageUrl AS membershipImageUrl,
        m.isSelf AS isSelf,
        m.isBehalf AS isBehalf,
        m.isChild AS isChild,
        m.isMember AS isMember,
        m.isAdmin AS isAdmin,
        m.isAdminPending AS isAdminPending,
        m.isPending AS isPending,
        m.isContactInfoVisible AS isContactInfoVisible,
        p.firstName AS profileFirstName,
        p.lastName AS profileLastName,
        p.phoneNumber AS profilePhone,
        p.email AS profileEmail,
        p.imageUrl AS profileImageUrl,
        p.contactMethod AS contactMethod,
        p.isUnableToReach AS isUnableToReach
    FROM DbMembership m
    LEFT JOIN DbProfile p ON m.profileId = p.id
    """)
/**
 * Name, phone, email and image come from both the membership and the profile. Callers can then
 * choose which source to show.
 */
data class DbMembershipJoinedProfile(
    val membershipId: String,
    val groupId: String,

    // Standard Membership fields
    val profileId: String?,
    val membershipFirstName: String?,
    val membershipLastName: String?,
    val membershipPhone: String?,
    val membershipEmail: String?,
    val membershipImageUrl: String?,

    // Boolean flags from the Membership entity
    val isSelf: Boolean,
    val isBehalf: Boolean,
    val isChild: Boolean,
    val isMember: Boolean,
    val isAdmin: Boolean,
    val isAdminPending: Boolean,
    val isPending: Boolean,
    val isContactInfoVisible: Boolean,

    // Standard Profile fields
    val profileFirstName: String?,
    val profileLastName: String?,
    val profilePhone: String?,
    val profileEmail: String?,
    val profileImageUrl: String?,
    val contactMethod: ContactMethod?,
    val isUnableToReach: Boolean

)
