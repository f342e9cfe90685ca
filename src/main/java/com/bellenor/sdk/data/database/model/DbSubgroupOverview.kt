/*
 * Read-only Room view that pairs every DbSubgroup row with DbJoinedSubgroupId to mark which
 * subgroups are joined.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView

/**
 * The LEFT JOIN keeps subgroups with no match, whose null j.id makes isJoined 0, which is read as
 * false.
 */
@DatabaseView(
    value = """
        SELECT
            s.id AS id,
            s.groupId AS groupId,
            s.name AS name,
            s.imageUrl AS imageUrl,
            s.color AS color,
            CASE WHEN j.id IS NOT NULL THEN 1 ELSE 0 END AS isJoined
        FROM DbSubgroup s
        LEFT JOIN DbJoinedSubgroupId j ON s.id = j.id
    """
)
data class DbSubgroupOverview(
    val id: String,
    val groupId: String,
    val name: String,
    val imageUrl: String?,
    val color: Int,
    val isJoined: Boolean
)
