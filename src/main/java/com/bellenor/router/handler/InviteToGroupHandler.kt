/*
 * Picks the groups a deep link may enable a group link for. With an id query parameter it takes
 * only that group; otherwise it takes every admin group from the local view. It keeps only those
 * with MANAGE_SETTINGS. One match runs EnableGroupLinkAction at once, and several open a selection
 * screen. It returns false only when the intent has no data URI.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.db.schema.generated.views.GroupSummariesView
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupSummary
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.view.actions.EnableGroupLinkAction
import com.bellenor.view.activities.InviteToSelectGroupActivity

open class InviteToGroupHandler : RouterHandler {
    override fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean {
        val linkUri = intent.data ?: return false

        val eligibleGroups = mutableListOf<GroupSummary>()
        val id = linkUri.getQueryParameter("id")
        // An id whose group is absent or lacks the permission leaves the list empty; there is no
        // fallback to the admin query.
        if (!id.isNullOrEmpty()) {
            val group = DaoManager.groupSummaryDao[id]
            if (group != null && group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
                eligibleGroups += group
            }
        } else {
            val groups = DaoManager.groupSummaryDao
                .query()
                .where(GroupSummariesView.admin)
                .executeAsList()
            for (group in groups) {
                if (group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
                    eligibleGroups += group
                }
            }
        }
        // Zero eligible groups launch nothing yet still return true; with three groups, their gids
        // go to InviteToSelectGroupActivity as an ArrayList.
        if (eligibleGroups.size == 1) {
            val target = eligibleGroups[0]
            EnableGroupLinkAction(context, "Deep link", target, true).execute()
        } else if (eligibleGroups.isNotEmpty()) {
            val groupIds = eligibleGroups.map(GroupSummary::gid)
            context.startActivity(InviteToSelectGroupActivity.createIntent(context, ArrayList(groupIds)))
        }
        return true
    }
}
