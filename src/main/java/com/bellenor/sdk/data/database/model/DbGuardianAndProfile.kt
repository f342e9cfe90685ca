/*
 * Room query result that embeds a Guardian's columns and loads the DbProfile whose id matches its
 * profileId, or null if none matches.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation
import com.bellenor.sdk.domain.model.group.Guardian

data class DbGuardianAndProfile(
    @Embedded
    val guardian: Guardian,

    @Relation(
        parentColumn = "profileId",
        entityColumn = "id",
    )
    val profile: DbProfile?,
)
