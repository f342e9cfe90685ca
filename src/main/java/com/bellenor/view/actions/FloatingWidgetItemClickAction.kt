/*
 * Turns a tap on a floating widget item into navigation. execute branches on the item's action
 * type and records an analytics event only when isTappedByUser is set. For campaign and payment
 * actions it opens a single detail screen when there is exactly one id, and a list screen
 * otherwise. Group actions are delegated to the subclass through onGroupTodoClick, and the
 * subclass can call the goto helpers to reach the group onboarding screens.
 */
package com.bellenor.view.actions

import android.content.Context
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity
import com.bellenor.view.activities.GroupMembersActivity
import com.bellenor.view.activities.HomeUnansweredPostsActivity
import com.bellenor.view.activities.PostPageActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.bellenor.view.helper.IntentHelper

/**
 * isTappedByUser defaults to true, and passing false runs the same navigation without firing any
 * of the tap analytics events.
 */
sealed class FloatingWidgetItemClickAction(
    val context: Context,
    private val widgetItem: FloatingWidgetItem,
    private val isTappedByUser: Boolean = true,
) {
    abstract fun onGroupTodoClick(todo: GroupTodo)

    fun execute() {
        when (val action = widgetItem.action) {
            is FloatingWidgetItem.CampaignAction -> {
                if (isTappedByUser) {
                    BellenorAnalytics.getInstance().tappedFrcWidget()
                }
                // Only a list of exactly one id opens the campaign page. For example, 0 or 3 ids
                // both go to the home campaign view, so first() is never called on an empty list.
                if (action.campaignIds.size == 1) {
                    val intent = CampaignPageActivity.createIntent(
                        context,
                        action.campaignIds.first(),
                    )
                    context.startActivity(intent)
                } else {
                    IntentHelper.goHomeToViewCampaigns(context)
                }
            }

            is FloatingWidgetItem.PaymentAction -> {
                if (isTappedByUser) {
                    BellenorAnalytics.getInstance().tappedPaymentWidget()
                }
                // The payment case uses the same rule: one id opens that post, marked as coming
                // from the payment widget with the OTHER entry point, while any other count opens
                // the unanswered payment posts list.
                val intent = if (action.paymentIds.size == 1) {
                    PostPageActivity.createIntent(
                        context,
                        action.paymentIds.first(),
                        fromPaymentWidget = true,
                        entryPoint = PaymentEntryPoint.OTHER,
                    )
                } else {
                    HomeUnansweredPostsActivity.createIntent(context, PostType.PAYMENT, true)
                }
                context.startActivity(intent)
            }

            is FloatingWidgetItem.GroupAction -> {
                if (isTappedByUser) {
                    BellenorAnalytics.getInstance().tappedGroupWidget()
                }
                onGroupTodoClick(action.todo)
            }
        }
    }

    /**
     * The intent is given extras that choose the admin tab when isAdmin is true and that tag the
     * entrance as group_activation.
     */
    fun gotoAddMembership(todo: GroupTodo, isAdmin: Boolean) {
        context.startActivity(GroupMembersActivity.createIntent(context, todo.groupId, null).apply {
            putExtra("select_admin_tab", isAdmin)
            putExtra("entrance", "group_activation")
        })
    }

    fun gotoCreateEvent(todo: GroupTodo) {
        val intent = CreateEventFlowSelectBellenorTypeActivity.createIntent(
            context = context,
            groupGid = todo.groupId,
            subgroupGid = null,
            subgroupsCount = todo.subgroupsCount,
        ).apply {
            putExtra("entrance", "group_activation")
        }
        context.startActivity(intent)
    }

    fun gotoCreateSubgroup(todo: GroupTodo) {
        // This route is opened through the Compose host, and unlike the two helpers above it tags
        // the entrance as onboarding_widget.
        val route = BellenorRoute.ViewSubgroups(
            groupId = todo.groupId,
            isAddingOnboarding = true,
            entrance = "onboarding_widget",
        )
        val intent = ComposeHostActivity.createIntent(context, route)
        context.startActivity(intent)
    }
}
