/*
 * A Room view with one row per groupId that tallies DbMembership rows into counts of members,
 * admins, pending members, pending admins and behalf rows that aren't the user's own.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView

@DatabaseView(
    """
        SELECT
            groupId AS id,
            SUM(CASE WHEN isMember THEN 1 ELSE 0 END) AS allMembersCount,
            SUM(CASE WHEN isAdmin THEN 1 ELSE 0 END) AS allAdminsCount,
            SUM(CASE WHEN isMember AND isPending THEN 1 ELSE 0 END) AS pendingMembersCount,
            SUM(CASE WHEN isAdmin AND (isPending OR isAdminPending) THEN 1 ELSE 0 END) AS pendingAdminsCount,
            SUM(CASE WHEN isBehalf AND NOT isSelf THEN 1 ELSE 0 END) AS myChildrenCount
        FROM DbMembership
        GROUP BY groupId
    """
)
data class DbGroupMemberStats(
    val id: String,
    val allMembersCount: Int,
    val allAdminsCount: Int,
    val pendingMembersCount: Int,
    val pendingAdminsCount: Int,
    val myChildrenCount: Int
)
