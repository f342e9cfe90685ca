/*
 * Room query result that pairs a DbMembership with the DbProfile whose id equals its profileId, or
 * null if missing.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class DbMembershipAndProfile(
    @Embedded val membership: DbMembership,

    @Relation(
        parentColumn = "profileId",
        entityColumn = "id",
    )
    val profile: DbProfile?,
)
