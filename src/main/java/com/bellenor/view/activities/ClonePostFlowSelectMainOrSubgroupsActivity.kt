/*
 * First step of duplicating a post into a group: the user picks whether the copy goes to the whole
 * group or to its subgroups. createIntent stores the source post id, the post and the group id in
 * the intent through ClonePostFlow. onCreate reads the post back and sets the header and both
 * option descriptions for a payment, poll or other post. Each choice builds the next screen's
 * intent and starts it through one shared launcher. That launcher passes an OK result back up
 * before this screen closes, so the whole chain finishes together.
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
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.ClonePostFlow
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
class ClonePostFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {

    private val post by lazy(LazyThreadSafetyMode.NONE) { ClonePostFlow.getPost(intent) }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val post = this.post
        // With no post in the intent there is nothing to clone. Returning here also leaves the
        // launcher unset; both click handlers return on a null post before they reach it.
        if (post == null) {
            finish()
            return
        }

        if (post is EditablePaymentPost) {
            setTitle(R.string.payment_request_duplicate_payment_navigation_title)
            setHeaderText(getString(R.string.bellenor_invite_create_payment_request_in))
            setMainGroupDescription(getString(R.string.bellenor_invite_to_payment_request_main_group_description))
            setSubgroupsDescription(getString(R.string.bellenor_invite_to_payment_request_subgroups_description))
        } else if (post is EditablePollPost) {
            setTitle(R.string.poll_duplicate)
            setHeaderText(getString(R.string.bellenor_invite_create_poll_in))
            setMainGroupDescription(getString(R.string.bellenor_invite_to_poll_main_group_description))
            setSubgroupsDescription(getString(R.string.bellenor_invite_to_poll_subgroups_description))
        } else {
            setHeaderText(getString(R.string.bellenor_invite_create_post_in))
            setMainGroupDescription(getString(R.string.bellenor_invite_to_post_main_group_description))
            setSubgroupsDescription(getString(R.string.bellenor_invite_to_post_subgroups_description))
        }

        // Registration happens in onCreate because the activity result API requires a launcher to
        // be registered before the activity is started.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onMainGroupClick() {
        val post = this.post ?: return
        val intent = getIntent()
        val cloneFromPostGid = ClonePostFlow.getCloneFrom(intent)
        // For the main group, payment posts still need members picked, so they go to
        // ClonePostFlowSelectGroupMembersActivity with no subgroups. Other posts skip that step
        // and go straight to the final intent, with null subgroups and members.
        val nextIntent = if (post is EditablePaymentPost) {
            ClonePostFlowSelectGroupMembersActivity.createIntent(
                this,
                cloneFromPostGid,
                post,
                groupGid,
                null
            )
        } else {
            ClonePostFlow.createFinalIntent(
                this,
                cloneFromPostGid,
                groupGid,
                null,
                null,
                post
            )
        }
        // If createFinalIntent returns null, nothing is launched and the user stays on this
        // screen.
        ActivityAnimation.startFlowActivity(this, launcher, nextIntent ?: return)
    }

    override fun onSubgroupsClick() {
        val post = this.post ?: return
        val intent = getIntent()
        val cloneFromPostGid = ClonePostFlow.getCloneFrom(intent)
        val nextIntent = ClonePostFlowSelectSubgroupsActivity.createIntent(
            this,
            cloneFromPostGid,
            post,
            groupGid
        )
        ActivityAnimation.startFlowActivity(this, launcher, nextIntent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cloneFromPostGid: String?, post: Any, groupGid: String?): Intent {
            val intent = Intent(context, ClonePostFlowSelectMainOrSubgroupsActivity::class.java)
            ClonePostFlow.setCloneFrom(intent, cloneFromPostGid)
            ClonePostFlow.setPost(intent, post)
            ClonePostFlow.setGroupGid(intent, groupGid)
            return intent
        }
    }
}
