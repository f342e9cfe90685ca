/*
 * Finds the groups in which the user's own membership is the only one, then opens the member
 * upload flow. A grouped query over the memberships table counts two things for each group: rows
 * flagged self and rows not flagged self. Groups with at least one self row and no other rows go
 * into a set. If exactly one group qualifies, the Excel import opens straight away for it; any
 * other count, including none, opens the group picker with the collected list.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.CASE
import com.bellenor.ktsql.dsl.END
import com.bellenor.ktsql.dsl.THEN
import com.bellenor.ktsql.dsl.WHEN
import com.bellenor.ktsql.dsl.not
import com.bellenor.ktsql.dsl.groupBy
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.expression.ArgumentExpression
import com.bellenor.model.db.CoreDatabase
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.view.activities.ImportFromExcelActivity
import com.bellenor.view.activities.UploadMembersSelectGroupActivity

class UploadMembersHandler : RouterHandler {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val groupGidSet = HashSet<String>()
        val m = MembershipsTable.aliased("m")
        // The CASE has no ELSE, so rows that do not match give NULL and COUNT skips them; the
        // count therefore covers only rows where self is true.
        val countSelfMember = CASE().WHEN(m.self)
            .THEN(ArgumentExpression(1))
            .END()
        val countOtherMember = CASE().WHEN(!m.self)
            .THEN(ArgumentExpression(1))
            .END()

        CoreDatabase
            .from(m)
            .select(m.groupGid, count(countSelfMember), count(countOtherMember))
            .groupBy(m.groupGid)
            .execute { rowSet ->
                for (row in rowSet) {
                    // Column indexes follow the select order: 0 is the group gid, 1 the self count
                    // and 2 the other count.
                    val groupGid = row.getString(0)
                    if (groupGid.isNullOrEmpty()) {
                        continue
                    }
                    val countSelf = row.getInt(1)
                    val countOther = row.getInt(2)
                    // For example, one self row plus two others gives 1 and 2, so the group is
                    // skipped; one self row alone gives 1 and 0, so it is kept.
                    if (countSelf > 0 && countOther < 1) {
                        // Groups in which the user is the only member
                        groupGidSet.add(groupGid)
                    }
                }
            }

        // Zero groups and several groups both take the picker branch, so the picker can receive an
        // empty list.
        if (groupGidSet.size == 1) {
            // Only one qualified group is found, start directly
            val groupGid = groupGidSet.iterator().next()
            context.startActivity(ImportFromExcelActivity.createIntent(context, groupGid))
        } else {
            // Choose group here
            context.startActivity(
                UploadMembersSelectGroupActivity.createIntent(
                    context,
                    ArrayList(groupGidSet)
                )
            )
        }
        return true
    }
}
