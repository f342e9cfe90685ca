/*
 * Queries and deletes group_favorites rows by group and subgroup gid, with both methods sharing
 * one two-placeholder selection whose argument order must match it.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.GroupFavorite
import com.bellenor.model.orm.BaseMultiKeyDao
import com.bellenor.model.orm.query.Query

@AssertKeyColumns(table = "group_favorites", keys = ["group_gid", "subgroup_gid"])
class GroupFavoriteDao : BaseMultiKeyDao<GroupFavorite>(GroupFavorite::class.java, Tables.GroupFavorites::class.java) {

	/**
	 * A null subgroupGid binds as an empty string, so it matches rows whose subgroup_gid equals ''
	 * and never SQL NULL rows.
	 */
	fun query(groupGid: String?, subgroupGid: String?): Query<GroupFavorite> = super.query().selection(SELECTION)
		.selectionArgs(arrayOf(groupGid, subgroupGid ?: ""))

	/**
	 * True when at least one row was removed.
	 */
	fun deleteBy(groupGid: String?, subgroupGid: String?) = delete(SELECTION,
		arrayOf(groupGid, subgroupGid ?: "")) > 0

	companion object {
		private const val SELECTION = "group_gid=? AND subgroup_gid=?"
	}
}
