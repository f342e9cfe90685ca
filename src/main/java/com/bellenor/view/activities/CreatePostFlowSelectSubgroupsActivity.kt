/*
 * Lets the user pick one or more subgroups of a group to receive a new post, poll or payment
 * request, as one step in the creation chain. onCreate reads postType from the intent, and
 * postType then drives the title, the permission the group must hold for subgroups to be offered,
 * and which screen comes next. Tapping the extended next button sorts the selection by name,
 * reduces it to a set of ids and starts the editor or member-selection step through the launcher
 * registered in onCreate. An OK result from that step is returned to the caller and this screen
 * finishes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupNameComparator
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.helper.ActivityAnimation

class CreatePostFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {

    /**
     * Set in onCreate; while it is null, publishPermission falls back to PUBLISH_POSTS.
     */
    private var postType: PostType? = null

    private val publishPermission: GroupPermission
        get() {
            return when (postType) {
                PostType.POLL -> GroupPermission.PUBLISH_POLLS
                PostType.PAYMENT -> GroupPermission.PUBLISH_PAYMENTS
                else -> GroupPermission.PUBLISH_POSTS
            }
        }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Only the group's permission is checked and the subgroup argument is ignored, so for a given
     * group either every subgroup qualifies or none does.
     */
    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean {
        return group.hasPermission(publishPermission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        postType = CreatePostFlow.getPostType(intent)
        if (postType == PostType.POLL) {
            if (CreatePostFlow.getPollType(intent) == PollType.TIME) {
                setTitle(R.string.create_time_poll_navigation_title)
            } else {
                setTitle(R.string.create_text_poll_navigation_title)
            }
        } else if (postType == PostType.PAYMENT) {
            setTitle(R.string.create_payment_request_navigation_title)
        } else {
            setTitle(R.string.create_post_navigation_title)
        }
        setSubtitle(R.string.group_title_select_subgroups)
        setHasExtendedFab()

        // When the next step of the flow completes, pass its result back and close this step
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // Inflates the efab_next layout into content_root_view and casts it to the nullable button
        // type.
        return inflateView(R.id.content_root_view, R.layout.efab_next) as ExtendedFloatingActionButton?
    }

    override fun onExtendedFabClick() {
        // With nothing selected the tap returns without navigating.
        val subgroups = selectedSubgroups.ifEmpty { return }.toMutableList()
        // Sorting happens before the set is built, and Kotlin's toSet keeps insertion order, so a
        // selection made as B, A yields ids in order A, B.
        subgroups.sortWith(SubgroupNameComparator())
        val subgroupGids = subgroups
            .asSequence()
            .map {
                return@map it.id
            }
            .toSet()

        val nextIntent = when (postType) {
            PostType.POLL -> {
                // A missing poll type defaults to TEXT, as with the title chosen in onCreate.
                val pollType = CreatePostFlow.getPollType(intent) ?: PollType.TEXT
                PollPostEditActivity.createIntentToCreate(this, groupGid, subgroupGids, pollType)
            }
            PostType.PAYMENT -> {
                // Payment requests pick members next instead of going straight to an editor.
                CreatePostFlowSelectGroupMembersActivity.createIntent(this, groupGid, subgroupGids)
            }
            else -> {
                PlainPostEditActivity.createIntentToCreate(this, groupGid, subgroupGids)
            }
        }
        CreatePostFlow.inherit(this, nextIntent)
        ActivityAnimation.startFlowActivity(this, launcher, nextIntent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, groupGid: String): Intent {
            // Delegates to SubgroupsActivity.createIntent with this class as the target and null
            // as the last argument.
            return SubgroupsActivity.createIntent(
                context,
                CreatePostFlowSelectSubgroupsActivity::class.java,
                groupGid,
                null
            )
        }

    }

}
