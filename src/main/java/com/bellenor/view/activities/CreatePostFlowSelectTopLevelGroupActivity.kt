/*
 * Lists the top-level groups for creating a post and keeps only the groups where the user may
 * publish the post type read from the launching intent. Tapping a group picks the next screen: a
 * main-or-subgroup chooser, a subgroup chooser, the poll editor, payment member selection or the
 * plain post editor. The outgoing intent inherits the flow extras and gets an entrance tag. A
 * result launcher passes an OK result from that next screen back to this screen's caller and then
 * finishes, so a successful chain closes all at once.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.helper.ActivityAnimation

class CreatePostFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {

    private lateinit var launcher: ActivityResultLauncher<Intent>

    private var postType: PostType? = null

    /**
     * Maps the post type to one permission flag on the group; a null post type or any type other
     * than poll or payment falls back to canPublishPosts.
     */
    private fun canIPost(entry: UiGroupSummaryItem): Boolean {
        return when (postType) {
            PostType.POLL -> entry.group.canPublishPolls
            PostType.PAYMENT -> entry.group.canPublishPayments
            else -> entry.group.canPublishPosts
        }
    }

    override val emptyStateMessage: String?
        get() {
            return when (postType) {
                // With no post type there is no empty-state message, though the title below is
                // still shown.
                null -> null
                PostType.POLL -> getString(R.string.compose_poll_empty_states_description)
                PostType.PAYMENT -> getString(R.string.compose_payment_request_empty_states_description)
                else -> getString(R.string.compose_post_empty_states_description)
            }
        }

    override val emptyStateTitle: String?
        get() = getString(R.string.compose_empty_state_no_groups)

    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        return canIPost(groupItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that canIPost and emptyStateMessage, which read it, already
        // see the requested type if the base class uses them while it is being created.
        postType = CreatePostFlow.getPostType(intent)

        super.onCreate(savedInstanceState)

        when (postType) {
            PostType.POLL -> {
                // Any poll type other than TIME, including a missing one, gets the text-poll
                // title.
                if (CreatePostFlow.getPollType(intent) == PollType.TIME) {
                    setTitle(R.string.create_time_poll_navigation_title)
                } else {
                    setTitle(R.string.create_text_poll_navigation_title)
                }
            }
            PostType.PAYMENT -> {
                setTitle(R.string.create_payment_request_navigation_title)
                // Only the payment flow logs entry to group selection.
                BellenorAnalytics.getInstance().enterSelectGroup("create_payment_request")
            }
            else -> {
                setTitle(R.string.create_post_navigation_title)
            }
        }
        setSubtitle(R.string.general_title_select_group)
        // Registered during onCreate, before the activity starts, as the Activity Result API
        // requires. A result that is not OK leaves this screen open, so the user can pick another
        // group.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // For a main group with visible subgroups, a user allowed to post to the main group may
        // choose it or its subgroups; otherwise only subgroups are offered.
        val intent = if (groupItem.isMainGroupWithVisibleSubgroups()) {
            if (canIPost(groupItem)) {
                CreatePostFlowSelectMainOrSubgroupsActivity.createIntent(this, groupItem.groupId)
            } else {
                CreatePostFlowSelectSubgroupsActivity.createIntent(this, groupItem.groupId)
            }
        } else {
            // A one-element set for a subgroup item, or null when the target is the group itself.
            val subgroupId = (groupItem as? UiSubgroupSummaryItem)?.let { setOf(it.subgroup.id) }
            when (postType) {
                PostType.POLL -> {
                    // A missing poll type defaults to TEXT, matching the title choice in onCreate.
                    val pollType = CreatePostFlow.getPollType(getIntent()) ?: PollType.TEXT
                    PollPostEditActivity.createIntentToCreate(
                        this,
                        groupItem.groupId,
                        subgroupId,
                        pollType
                    )
                }
                PostType.PAYMENT -> {
                    CreatePostFlowSelectGroupMembersActivity.createIntent(
                        this,
                        groupItem.groupId,
                        subgroupId
                    )
                }
                else -> {
                    PlainPostEditActivity.createIntentToCreate(this, groupItem.groupId, subgroupId)
                }
            }
        }.apply {
            // Applied to whichever intent was chosen above. A deeplink launch tags the entrance
            // "other"; otherwise it is "home".
            CreatePostFlow.inherit(this@CreatePostFlowSelectTopLevelGroupActivity, this)
            CreatePostFlow.setEntrance(this, if (getIntent().getBooleanExtra(
                    EXTRA_FROM_DEEPLINK,
                    false
                )
            ) "other" else "home")
        }
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    companion object {
        private const val EXTRA_FROM_DEEPLINK = "extra_from_deeplink"

        /**
         * fromDeeplink defaults to false, which later yields the "home" entrance.
         */
        @JvmStatic
        fun createIntent(context: Context, postType: PostType, fromDeeplink: Boolean = false) =
            Intent(context, CreatePostFlowSelectTopLevelGroupActivity::class.java).apply {
                putExtra("allow_creation", true)
                putExtra(EXTRA_FROM_DEEPLINK, fromDeeplink)
                CreatePostFlow.setPostType(this, postType)
            }
    }
}
