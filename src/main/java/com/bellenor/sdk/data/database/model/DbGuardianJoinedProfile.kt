/*
 * Defines a read-only Room view that returns each guardian row together with the columns of its
 * linked profile, so a single query gives guardian and profile fields side by side. The LEFT JOIN
 * keeps guardians that have no matching profile, and their profile columns come back as null.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * A database view that joins guardian data with the guardian's profile data.
 */
@DatabaseView(
    value = """
    SELECT
        g.id AS guardianId,
        g.groupId AS groupId,
        g.membershipId AS membershipId,
        g.profileId AS profileId,
        g.firstName AS guardianFirstName,
        g.lastName AS guardianLastName,
        g.phoneNumber AS guardianPhone,
        g.email AS guardianEmail,
        g.isSelf AS isSelf,
        g.isContactInfoVisible AS isContactInfoVisible,
        p.firstName AS profileFirstName,
        p.lastName AS profileLastName,
        p.phoneNumber AS profilePhone,
        p.email AS profileEmail,
        p.imageUrl AS profileImageUrl,
        p.contactMethod AS contactMethod,
        p.isUnableToReach AS isUnableToReach
    FROM DbGuardian g
    LEFT JOIN DbProfile p ON g.profileId = p.id
    """,
)
/**
 * Room maps each column alias in the view onto the property with the same name, so renaming one
 * side without the other breaks the mapping. Name, phone and email fields exist twice, once with a
 * guardian prefix and once with a profile prefix, so callers choose which to use.
 */
data class DbGuardianJoinedProfile(
    val guardianId: String,
    val groupId: String,
    val membershipId: String,
    val profileId: String?,
    val guardianFirstName: String?,
    val guardianLastName: String?,
    val guardianPhone: String?,
    val guardianEmail: String?,
    val isSelf: Boolean,
    val isContactInfoVisible: Boolean,
    val profileFirstName: String?,
    val profileLastName: String?,
    val profilePhone: String?,
    val profileEmail: String?,
    val profileImageUrl: String?,
    val contactMethod: ContactMethod?,
    val isUnableToReach: Boolean,
)
