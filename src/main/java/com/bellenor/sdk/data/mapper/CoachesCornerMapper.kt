/*
 * Converts Coaches Corner entries between the domain model CcCorner and the database model
 * DbCoachesCorner by copying the same seven fields in each direction.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbCoachesCorner
import com.bellenor.sdk.domain.model.coachescorner.CcCorner

fun CcCorner.toDb(): DbCoachesCorner {
    return DbCoachesCorner(
        id = this.id,
        name = this.name,
        isCreated = this.isCreated,
        isJoined = this.isJoined,
        imageUrl = this.imageUrl,
        myGroups = this.myGroups,
        otherGroups = this.otherGroups
    )
}

fun DbCoachesCorner.toDomain(): CcCorner {
    return CcCorner(
        id = this.id,
        name = this.name,
        isCreated = this.isCreated,
        isJoined = this.isJoined,
        imageUrl = this.imageUrl,
        myGroups = this.myGroups,
        otherGroups = this.otherGroups
    )
}
