/*
 * Lets the user choose whether a new post, poll or payment request goes to the whole group or to
 * chosen subgroups, as one step in a chain of creation screens. onCreate reads the post type, and
 * for polls the poll type, from the launching intent to pick the title and texts, then registers a
 * result launcher. A main-group click builds an intent for the editor or member-selection screen
 * that matches the post type, passing null for subgroups, while a subgroups click opens the
 * subgroup-selection step. Either next screen is started through the launcher, and an OK result
 * from it is handed back to the caller and this screen finishes, so the chain unwinds backwards.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.helper.ActivityAnimation
import unnamed.PathAndIntentHelpers

class CreatePostFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Read from the intent once, on first use; null or any type other than POLL and PAYMENT is
     * treated as a plain post by both when blocks.
     */
    private val postType: PostType? by lazy {
        CreatePostFlow.getPostType(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (postType) {
            PostType.POLL -> {
                // Any poll type other than TIME, including null, gets the text poll title.
                if (CreatePostFlow.getPollType(intent) == PollType.TIME) {
                    setTitle(R.string.create_time_poll_navigation_title)
                } else {
                    setTitle(R.string.create_text_poll_navigation_title)
                }
                setHeaderText(getString(R.string.bellenor_invite_create_poll_in))
                setMainGroupDescription(getString(R.string.bellenor_invite_to_poll_main_group_description))
                setSubgroupsDescription(getString(R.string.bellenor_invite_to_poll_subgroups_description))
            }
            PostType.PAYMENT -> {
                setTitle(R.string.create_payment_request_navigation_title)
                setHeaderText(getString(R.string.bellenor_invite_create_payment_request_in))
                setMainGroupDescription(getString(R.string.bellenor_invite_to_payment_request_main_group_description))
                setSubgroupsDescription(getString(R.string.bellenor_invite_to_payment_request_subgroups_description))
            }
            else -> {
                setTitle(R.string.create_post_navigation_title)
                setHeaderText(getString(R.string.bellenor_invite_create_post_in))
                setMainGroupDescription(getString(R.string.bellenor_invite_to_post_main_group_description))
                setSubgroupsDescription(getString(R.string.bellenor_invite_to_post_subgroups_description))
            }
        }
        setSubtitle(R.string.general_title_select_group)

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

    override fun onMainGroupClick() {
        val nextIntent = when (postType) {
            PostType.POLL -> {
                // A missing poll type defaults to TEXT, which matches the text poll title chosen
                // in onCreate.
                val pollType = CreatePostFlow.getPollType(intent) ?: PollType.TEXT
                // Null for the subgroup set is what marks the main group here, as opposed to the
                // id set sent by the subgroup step.
                PollPostEditActivity.createIntentToCreate(this, groupGid, null, pollType)
            }
            PostType.PAYMENT -> {
                CreatePostFlowSelectGroupMembersActivity.createIntent(this, groupGid, null)
            }
            else -> {
                PlainPostEditActivity.createIntentToCreate(this, groupGid, null)
            }
        }
        // Every next intent in this file goes through CreatePostFlow.inherit with this activity
        // before it is started.
        CreatePostFlow.inherit(this, nextIntent)
        // Relies on launcher having been registered in onCreate; the callback there handles what
        // the started screen returns.
        ActivityAnimation.startFlowActivity(this, launcher, nextIntent)
    }

    override fun onSubgroupsClick() {
        val nextIntent = CreatePostFlowSelectSubgroupsActivity.createIntent(this, groupGid)
        CreatePostFlow.inherit(this, nextIntent)
        ActivityAnimation.startFlowActivity(this, launcher, nextIntent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?): Intent {
            // groupGid may be null and is stored under the "group_gid" extra.
            return PathAndIntentHelpers.checkedIntentWithExtra(
                context,
                context,
                CreatePostFlowSelectMainOrSubgroupsActivity::class.java,
                "group_gid",
                groupGid
            )
        }

    }

}
