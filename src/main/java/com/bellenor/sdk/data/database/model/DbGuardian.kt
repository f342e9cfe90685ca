/*
 * Room entity for a guardian attached to one membership in a group; the key pairs id with
 * membershipId, so the same guardian id can appear once per membership.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting the parent group or membership row cascades and removes its guardian rows; groupId,
 * membershipId and profileId each get their own index.
 */
@Entity(
    primaryKeys = ["id", "membershipId"],
    indices = [Index("groupId"), Index("membershipId"), Index("profileId")],
    foreignKeys = [
        ForeignKey(entity = DbGroup::class, parentColumns = ["id"], childColumns = ["groupId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = DbMembership::class, parentColumns = ["id"], childColumns = ["membershipId"], onDelete = ForeignKey.CASCADE),
    ]
)
/**
 * For isPending, a null profileId with only an email counts as pending, while an empty profileId
 * with neither phone nor email does not.
 */
data class DbGuardian(
    val id: String,
    val groupId: String,
    val membershipId: String,
    val profileId: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val isSelf: Boolean,
    val isContactInfoVisible: Boolean,
) {
    // Pending: no linked profile yet, but there is a phone number or e-mail to invite
    val isPending: Boolean
        get() = profileId.isNullOrEmpty() && !(phoneNumber.isNullOrEmpty() && email.isNullOrEmpty())
}
