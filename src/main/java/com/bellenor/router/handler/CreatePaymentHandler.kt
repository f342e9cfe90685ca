/*
 * Routes a request to create a payment post. A main-dispatcher coroutine loads the group summary
 * from the intent. With no group it opens top-level group selection for a payment post. With a
 * group allowed to publish payments it opens the next post-flow step. Otherwise it shows an error
 * dialog naming the group. Each path that opens a screen also records a payment-request-initiated
 * event, and handle returns true before any of this finishes.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.app.BellenorAnalytics
import com.bellenor.router.Route
import com.bellenor.router.startActivity
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.CreatePostFlowSelectGroupMembersActivity
import com.bellenor.view.activities.CreatePostFlowSelectMainOrSubgroupsActivity
import com.bellenor.view.activities.CreatePostFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.bellenor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CreatePaymentHandler : BaseCheckGroupRouterHandler() {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        getScope(context).launch(Dispatchers.Main) {
            val groupSummary = loadGroupSummary(intent)
            if (groupSummary != null) {
                if (groupSummary.group.canPublishPayments) {
                    // Groups with subgroups first choose the main group or subgroups, while groups
                    // without subgroups go straight to member selection. Both intents get the
                    // PAYMENT post type and the "group" entrance before starting.
                    val nextIntent = if (groupSummary.subgroups.isNotEmpty()) {
                        CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(context, groupSummary.groupId)
                    } else {
                        CreatePostFlowSelectGroupMembersActivity.createIntent(context, groupSummary.groupId, null)
                    }
                    CreatePostFlow.setPostType(nextIntent, PostType.PAYMENT)
                    CreatePostFlow.setEntrance(nextIntent, "group")
                    nextIntent.startActivity(context, launcher)
                    // Tracked after the screen starts, with the group's id, type, activity and
                    // country code alongside the "other" source.
                    BellenorAnalytics.getInstance().trackPaymentRequestInitiated(
                        "other",
                        groupSummary.groupId,
                        groupSummary.group.type,
                        groupSummary.group.activity,
                        groupSummary.group.countryCode
                    )
                } else {
                    displayErrorDialog(context,
                        context.getString(R.string.error_no_permission_to_create_payment, groupSummary.name)
                    )
                }
            } else {
                // With no group, only the "other" source is tracked, and tracking happens before
                // the selection screen opens.
                BellenorAnalytics.getInstance().trackPaymentRequestInitiated("other")
                val nextIntent = CreatePostFlowSelectTopLevelGroupActivity.createIntent(context, PostType.PAYMENT, true)
                nextIntent.startActivity(context, launcher)
            }
        }

        return true
    }

}
