/*
 * Routes a request to create an event. A main-dispatcher coroutine loads the group summary from
 * the intent. With no group it opens top-level group selection. With a group it opens event type
 * selection if the group can publish events, or shows a no-permission dialog naming the group if
 * not. handle returns true before that work finishes.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.startActivity
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity
import com.bellenor.view.activities.CreateEventFlowSelectTopLevelGroupActivity
import com.bellenor.bellenor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CreateEventHandler : BaseCheckGroupRouterHandler() {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        getScope(context).launch(Dispatchers.Main) {
            val groupSummary = loadGroupSummary(intent)
            if (groupSummary != null) {
                val group = groupSummary.group
                if (group.canPublishEvents) {
                    // The summary's subgroup count is passed along, for example 0 for a group
                    // without subgroups.
                    CreateEventFlowSelectBellenorTypeActivity.createIntent(
                            context,
                            group.id,
                            null,
                            groupSummary.subgroups.size,
                            true
                        ).startActivity(
                        context,
                        launcher
                    )
                } else {
                    val errorMessage = context.getString(R.string.create_event_no_permission_alert_description, group.name)
                    displayErrorDialog(context, errorMessage)
                }
            } else {
                CreateEventFlowSelectTopLevelGroupActivity.createIntent(context).startActivity(
                    context,
                    launcher
                )
            }
        }

        return true
    }
}
