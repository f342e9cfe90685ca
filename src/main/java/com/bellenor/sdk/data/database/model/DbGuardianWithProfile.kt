package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A DbGuardian with its optional profile relation.
 */
data class DbGuardianWithProfile(
    @Embedded
    val guardian: DbGuardian,
    @Relation(
        parentColumn = "profileId",
        entityColumn = "id",
    )
    val profile: DbProfile?,
)
