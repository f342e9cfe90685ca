package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView

/**
 * A database view of the distinct subgroup ids that have a membership with isBehalf set.
 */
@DatabaseView(
    """
        SELECT
            s.id AS id
        FROM DbSubgroup s
        JOIN DbSubgroupMembershipRelation r ON s.id = r.subgroupId
        JOIN DbMembership m ON r.membershipId = m.id
        WHERE m.isBehalf GROUP BY s.id
    """,
)
/**
 * One row per subgroup even when several behalf memberships link to it; other subgroups are
 * absent.
 */
data class DbJoinedSubgroupId(
    val id: String,
)
