/*
 * Declares the group_walls table. It has one row id, group and subgroup gids, and a sync cursor
 * (text) with a version (long) for each of the plain, payment and poll post kinds.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.ktsql.schema.Table

open class GroupWallsBaseTable(alias: String? = null) : Table("group_walls", alias) {
    val id = long_("_id")
    val groupGid = text("group_gid")
    val subgroupGid = text("subgroup_gid")

    /**
     * The three cursor/version pairs follow the same pattern. A new post kind would need its own
     * pair. The column types here are inferred from the helpers and are not declared.
     */
    val plainPostSyncCursor = text("plain_post_cursor")
    val plainPostSyncVersion = long_("plain_post_version")

    val paymentPostSyncCursor = text("payment_post_cursor")
    val paymentPostSyncVersion = long_("payment_post_version")

    val pollPostSyncCursor = text("poll_post_cursor")
    val pollPostSyncVersion = long_("poll_post_version")
}
