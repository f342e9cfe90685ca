/*
 * Lets the user choose a top-level group to clone a post into, treating as valid only those groups
 * that allow publishing this post's type. createIntent stores the source post's id as the clone
 * source and the post itself in the intent through ClonePostFlow. A group click picks the next
 * screen: a main group with visible subgroups opens a main-or-subgroups picker or a subgroups-only
 * picker, depending on whether the main group allows the post. Any other item goes to member
 * selection for payment posts, or to the flow's final intent for the rest. An OK result from the
 * chosen screen is passed back and this screen closes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.ClonePostFlow
import com.bellenor.view.helper.ActivityAnimation

/*
Clone post flow: select target group, then continue the clone flow on it or on its subgroup(s).
*/

@StabilityInferred(parameters = 0)
class ClonePostFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, post: Post): Intent {
            val intent = Intent(context, ClonePostFlowSelectTopLevelGroupActivity::class.java)
            // Sets the allow_creation extra to false for this group list.
            intent.putExtra("allow_creation", false)
            // The clone source is the original post's own id.
            ClonePostFlow.setCloneFrom(intent, post.id)
            ClonePostFlow.setPost(intent, post)
            return intent
        }
    }

    private val post: Any? by lazy(LazyThreadSafetyMode.NONE) { ClonePostFlow.getPost(intent) }
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Uses the same per-type publish check that the click handler applies.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        return canIPost(groupItem)
    }

    override val emptyStateTitle: String? get() = null

    override val emptyStateMessage: String? get() = null

    /**
     * Maps the post's type to the matching publish flag on the group. A missing post or an
     * unlisted type counts as not allowed.
     */
    private fun canIPost(groupItem: UiGroupSummaryItem): Boolean {
        val group = groupItem.group
        return when (post) {
            is EditablePlainPost -> (group.canPublishPosts)
            is EditablePollPost -> (group.canPublishPolls)
            is EditablePaymentPost -> (group.canPublishPayments)
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing post closes the screen before the launcher is registered. onGroupClick returns
        // early on a null post, so the launcher is never used in that case.
        if (post == null) {
            finish()
            return
        }

        when (post) {
            is EditablePaymentPost -> setTitle(R.string.payment_request_duplicate_payment_navigation_title)
            is EditablePollPost -> setTitle(R.string.poll_duplicate)
        }
        setSubtitle(R.string.general_title_select_group)

        // An OK result is forwarded with the downstream data so the flow unwinds; a cancel keeps
        // this screen open.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
        }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        val postValue = post ?: return
        val cloneFromPostGid = getCloneFrom()
        val targetGroupId = groupItem.groupId
        val intent: Intent? = when {
            // If the main group itself allows the post type, the user may choose the main group or
            // its subgroups. If it does not, only its subgroups are offered.
            groupItem.isMainGroupWithVisibleSubgroups() -> {
                if (canIPost(groupItem)) {
                    ClonePostFlowSelectMainOrSubgroupsActivity.createIntent(
                        this,
                        cloneFromPostGid,
                        postValue,
                        targetGroupId,
                    )
                } else {
                    ClonePostFlowSelectSubgroupsActivity.createIntent(
                        this,
                        cloneFromPostGid,
                        postValue,
                        targetGroupId,
                    )
                }
            }

            else -> {
                // Only a subgroup item preselects its subgroup.
                val preselectedSubgroupIds = (groupItem as? UiSubgroupSummaryItem)?.subgroup?.id?.let { arrayListOf(it) }

                // For a subgroup item with id "s1" the preselection is ["s1"]; a plain group item
                // passes null, so no subgroups are preselected.
                when (postValue) {
                    is EditablePaymentPost -> {
                        ClonePostFlowSelectGroupMembersActivity.createIntent(
                            this,
                            cloneFromPostGid,
                            postValue,
                            targetGroupId,
                            preselectedSubgroupIds,
                        )
                    }

                    else -> {
                        ClonePostFlow.createFinalIntent(
                            this,
                            cloneFromPostGid,
                            targetGroupId,
                            preselectedSubgroupIds,
                            null,
                            postValue,
                        )
                    }
                }
            }
        }
        // No screen starts if no intent was built.
        ActivityAnimation.startFlowActivity(this, launcher, intent ?: return)
    }

    private fun getCloneFrom(): String? {
        return ClonePostFlow.getCloneFrom(intent)
    }
}
