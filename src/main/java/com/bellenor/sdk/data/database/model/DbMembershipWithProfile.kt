/*
 * Room query result pairing a membership with the DbProfile whose id equals its profileId.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class DbMembershipWithProfile(
    @Embedded
    val membership: DbMembership,

    @Relation(
        parentColumn = "profileId",
        entityColumn = "id"
    )
    val profile: DbProfile?
)
