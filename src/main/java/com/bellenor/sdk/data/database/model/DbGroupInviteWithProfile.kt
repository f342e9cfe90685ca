/*
 * Loads an invite together with the DbProfile whose id equals its contactPersonId, or null when no
 * profile matches.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class DbGroupInviteWithProfile(
    @Embedded
    val invite: DbGroupInvite,
    @Relation(parentColumn = "contactPersonId", entityColumn = "id")
    val contactPerson: DbProfile?
)
