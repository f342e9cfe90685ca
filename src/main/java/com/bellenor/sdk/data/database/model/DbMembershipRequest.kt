/*
 * Room entity storing one membership request per row, each tied to a group by groupId, with
 * optional applicant details and guardian profiles.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.MembershipRequest

/**
 * Deleting a DbGroup row cascades to its requests, and the groupId index lets lookups and that
 * cascade avoid scanning the whole table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbGroup::class,
            parentColumns = ["id"],
            childColumns = ["groupId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [ Index(value = ["groupId" ]) ]
)
/**
 * Only id and groupId are required, so a row may be stored with any applicant detail missing.
 */
data class DbMembershipRequest(
    @PrimaryKey val id: String,
    val groupId: String,
    val membershipId: String?,
    val dateOfBirth: String?,
    val country: String?,
    val nationality: String?,
    val gender: Gender?,
    val address: Address?,
    val customFields: CustomMemberFields?,
    val profile: MembershipRequest.Profile?,
    val guardians: List<MembershipRequest.Profile>?,
)
