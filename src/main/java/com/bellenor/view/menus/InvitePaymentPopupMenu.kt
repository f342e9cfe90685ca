/*
 * Shows a popup for a payment post that offers to invite members or subgroups, each leading to its
 * own selection screen. The public show entry point first stops at an expired-payment dialog for
 * expired payment posts. Otherwise, showDirectly builds the menu, deciding whether the subgroups
 * entry appears. The click listener then routes the chosen item id to inviteMembers or
 * inviteSubgroups. Both of these re-check that the post is a manageable payment post before
 * starting an activity, so a click on any other post does nothing.
 */
package com.bellenor.view.menus

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils
import com.bellenor.view.activities.InvitePaymentFlowSelectMembersActivity
import com.bellenor.view.activities.InvitePaymentFlowSelectSubgroupsActivity
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.popup.PopupMenuBuilder

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object InvitePaymentPopupMenu {
    /**
     * Item ids given to the builder and matched again in the click listener, so the two values
     * must stay distinct.
     */
    private const val MENU_MEMBERS = 1
    private const val MENU_SUBGROUPS = 2

    private fun inviteMembers(context: Context, post: Post) {
        if (post.canManage() && post.type == PostType.PAYMENT) {
            val postId = post.id
            // Throws if the post has no group id, but only after the manage and payment-type check
            // has passed.
            val groupId = post.groupId!!
            // Collapsing to a set drops duplicate subgroup ids before they are passed on.
            val subgroupIds = post.subgroups.map { it.id }.toSet()
            context.startActivity(
                InvitePaymentFlowSelectMembersActivity.createIntent(
                    context,
                    postId,
                    groupId,
                    subgroupIds,
                    null,
                    true
                )
            )
        }
    }

    private fun inviteSubgroups(context: Context, post: Post) {
        if (post.canManage() && post.type == PostType.PAYMENT) {
            context.startActivity(InvitePaymentFlowSelectSubgroupsActivity.createIntent(context, post))
        }
    }

    /**
     * With JvmOverloads, Java callers can call show(context, post), and the anchor defaults to
     * null.
     */
    @JvmOverloads
    @JvmStatic
    fun show(context: Context, post: Post, anchor: View? = null) {
        // Only PaymentPost carries payment data; other posts always go straight to the menu.
        if (post is PaymentPost && post.payment.isExpired) {
            Confirmations.showPaymentExpiredDialog(context, null)
            return
        }

        showDirectly(context, post, anchor)
    }

    private fun showDirectly(context: Context, post: Post, anchor: View?) {
        val iconColor = ResourceUtils.getColor(context, R.color.icon_primary)
        val menu = PopupMenuBuilder(context)
        menu.add(MENU_MEMBERS, R.string.general_title_members, null, R.drawable.baseline_people_black_24, iconColor)
        // Subgroups appear without a join check only when the post has subgroups and the group
        // grants VIEW_ALL_CONTENT. For example, three subgroups, none joined and no permission
        // gives a count of 0, so only Members is shown. An empty subgroup list also counts 0 and
        // hides the item.
        if (post.subgroups.isEmpty() || !post.hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT)) {
            // Without access to all content, subgroups are only offered when at least one is joined
            val joinedSubgroups = post.subgroups.count { subgroup: SubgroupReference ->
                subgroup.isJoined == true
            }
            if (joinedSubgroups > 0) {
                menu.add(MENU_SUBGROUPS, R.string.general_subgroups, null, R.drawable.baseline_groups_black_24, iconColor)
            }
        } else {
            menu.add(MENU_SUBGROUPS, R.string.general_subgroups, null, R.drawable.baseline_groups_black_24, iconColor)
        }
        menu.setOnMenuItemClickListener { itemId ->
            when (itemId) {
                MENU_MEMBERS -> inviteMembers(context, post)
                MENU_SUBGROUPS -> inviteSubgroups(context, post)
            }
        }
        menu.show(anchor)
    }
}
