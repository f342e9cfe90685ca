/*
 * Reads group favorites from the favorites table through the CoreDatabase query builder.
 * observeAll and observeGroup hand their read to CoreDatabase.createFlow, keyed on the table name,
 * while getForGroup does a single read. That read selects every row and matches group and subgroup
 * in Kotlin rather than in SQL. Every read selects group gid, subgroup gid and timestamp in that
 * order and decodes rows by position.
 */
package com.bellenor.sdk.data

import com.bellenor.db.schema.generated.tables.GroupFavoritesTable
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.iterator
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.model.DbGroupFavorite
import kotlinx.coroutines.flow.Flow

internal class GroupFavoriteDaoImpl : GroupFavoriteDao {
    override fun observeAll(): Flow<List<DbGroupFavorite>> =
        CoreDatabase.createFlow(GroupFavoritesTable._name) {
            with(GroupFavoritesTable) {
                val favorites = ArrayList<DbGroupFavorite>()
                // Rows are copied into favorites inside execute, so the list is complete before
                // the block returns it.
                CoreDatabase
                    .from(this)
                    .select(
                        groupGid,
                        subgroupGid,
                        timestamp,
                    ).execute { rowSet ->
                        for (row in rowSet) {
                            // Indexes 0 to 2 follow the select order above; null gids become empty
                            // strings, so no row is dropped.
                            favorites.add(
                                DbGroupFavorite(
                                    groupId = row.getString(0) ?: "",
                                    subgroupId = row.getString(1) ?: "",
                                    timestamp = row.getLong(2),
                                )
                            )
                        }
                    }
                favorites
            }
        }

    /**
     * The flow reads through getForGroup, so it shares that method's full-table scan and
     * first-match rule.
     */
    override fun observeGroup(
        groupId: String,
        subgroupId: String,
    ): Flow<DbGroupFavorite?> =
        CoreDatabase.createFlow(GroupFavoritesTable._name) { getForGroup(groupId, subgroupId) }

    override fun getForGroup(
        groupId: String,
        subgroupId: String,
    ): DbGroupFavorite? =
        with(GroupFavoritesTable) {
            // No where clause is applied, so the whole table is read and the loop stops at the
            // first match; for rows (g1,s1) and (g1,s2) and a request for (g1,s2), the first row
            // is skipped and the second returned.
            CoreDatabase
                .from(this)
                .select(
                    groupGid,
                    subgroupGid,
                    timestamp,
                ).execute { rowSet ->
                    var favorite: DbGroupFavorite? = null
                    // first row that belongs to the requested group and subgroup
                    while (favorite == null && rowSet.moveToNext()) {
                        val row = rowSet.row
                        val rowGroupId = row.getString(0) ?: ""
                        val rowSubgroupId = row.getString(1) ?: ""
                        // Stored null gids are compared as empty strings, and when no row matches,
                        // favorite stays null and null is returned.
                        if (rowGroupId == groupId && rowSubgroupId == subgroupId) {
                            favorite =
                                DbGroupFavorite(
                                    groupId = rowGroupId,
                                    subgroupId = rowSubgroupId,
                                    timestamp = row.getLong(2),
                                )
                        }
                    }
                    favorite
                }
        }
}
