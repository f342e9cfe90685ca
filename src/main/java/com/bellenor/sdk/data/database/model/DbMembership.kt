/*
 * Describes one person's membership in a group as a Room table row that is also Parcelable, so the
 * same object can be stored and passed between Android components. Each row points at a group
 * through groupId, and deleting that group deletes its memberships by cascade. Boolean flags
 * record the membership's role and status.
 */
package com.bellenor.sdk.data.database.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import kotlinx.parcelize.Parcelize

/**
 * The composite indices serve lookups that filter on these column combinations, and the groupId
 * index also keeps the cascade delete from scanning the whole table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbGroup::class,
            parentColumns = ["id"],
            childColumns = ["groupId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("groupId"),
        Index("profileId"),
        Index("isBehalf", "id"),
        Index("isSelf", "groupId"),
        Index("isSelf", "isBehalf", "groupId"),
        Index("groupId", "isMember", "isAdmin", "isPending", "isAdminPending"),
    ],
)
/**
 * Parcelize builds the parcel code from the constructor properties, so adding a field changes both
 * the Room schema and the parcel layout.
 */
@Parcelize
data class DbMembership(
    @PrimaryKey val id: String,
    val groupId: String,
    val profileId: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val imageUrl: String?,
    val createdEpochMillis: Long,
    val dateOfBirth: String?,
    val country: String?,
    val nationality: String?,
    val gender: Gender?,
    val address: Address?,
    val customFields: CustomMemberFields?,
    val isSelf: Boolean,
    val isBehalf: Boolean,
    val isChild: Boolean,
    val isMember: Boolean,
    val isAdmin: Boolean,
    val isAdminPending: Boolean,
    val isPending: Boolean,
    val isContactInfoVisible: Boolean,
    val isDobVerified: Boolean,
    val isProcessingNeeded: Boolean,
    val hasClubMembershipCard: Boolean,
) : Parcelable
