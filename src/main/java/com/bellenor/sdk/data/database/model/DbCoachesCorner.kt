/*
 * Room table of coaches-corner records keyed by id, holding created and joined flags, an optional
 * image URL and two lists of groups.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.coachescorner.CcGroup

/**
 * Room can store the List<CcGroup> columns only through a registered type converter; both lists
 * default to empty.
 */
@Entity
data class DbCoachesCorner(
    @PrimaryKey val id: String,
    val name: String,
    val isCreated: Boolean,
    val isJoined: Boolean,
    val imageUrl: String? = null,
    val myGroups: List<CcGroup> = listOf(),
    val otherGroups: List<CcGroup> = listOf()
)
