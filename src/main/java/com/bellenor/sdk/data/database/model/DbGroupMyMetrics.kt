/*
 * A Room view that folds the current user's own DbMembership rows into one row per group.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView

/**
 * MAX makes a flag true if any of the user's rows in the group has it set: isAdmin values 0 and 1
 * give 1.
 */
@DatabaseView(
    """
        SELECT
            groupId AS id,
            MAX(isMember) AS isMember,
            MAX(isAdmin) AS isAdmin,
            MAX(isChild) AS isChild,
            MAX(dateOfBirth) AS myDateOfBirth
        FROM DbMembership
        WHERE isSelf
        GROUP BY groupId
    """
)
data class DbGroupMyMetrics(
    val id: String,
    val isMember: Boolean,
    val isAdmin: Boolean,
    val isChild: Boolean,
    val myDateOfBirth: String?
)
