/*
 * Reads membership gids from the core database for rows that match the campaign's group and the
 * member condition, and returns them as a set.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase

private class MemberIdsQuery(private val activity: CampaignComposeSettingsActivity) {
    fun load(): Set<String> {
        val list = mutableListOf<String>()
        val query = CoreDatabase.from(MembershipsTable)
            .select(MembershipsTable.gid)
            .where(
                MembershipsTable.groupGid.eq(activity.campaign.groupId) and MembershipsTable.member
            )

        // RowStringCollector appends each row's first column, with nulls as empty strings; toSet
        // then drops any duplicates.
        query.execute(RowStringCollector(list))

        return list.toSet()
    }
}
