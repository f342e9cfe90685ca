/*
 * Lets the user pick one or more subgroups of a single group as targets for a cloned post, then
 * moves the clone flow on to its next screen. The post and the id of the post being cloned are
 * carried in the intent through ClonePostFlow and read back here. onCreate closes the screen when
 * no post is present, sets the titles and registers the result launcher. The floating button sends
 * payment posts on to member selection and all other posts to the flow's final intent. A
 * successful result from later screens is passed back up and this screen closes, while
 * onGroupUpdated closes it once the group no longer lets this post type be published.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.ClonePostFlow
import com.bellenor.view.helper.ActivityAnimation

/*
Clone post flow: select target subgroup(s), then continue the clone flow on them.
*/

@StabilityInferred(parameters = 0)
class ClonePostFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cloneFromPostGid: String?, post: Any, groupGid: String): Intent {
            // Builds on the generic subgroups intent so the base class gets its group id, then
            // adds the clone extras on top.
            val intent = SubgroupsActivity.createIntent(context, ClonePostFlowSelectSubgroupsActivity::class.java, groupGid, null)
            ClonePostFlow.setCloneFrom(intent, cloneFromPostGid)
            ClonePostFlow.setPost(intent, post)
            return intent
        }
    }

    /**
     * Read from the launching intent on first access and cached after that; null when the extra is
     * missing.
     */
    private val post: Any? by lazy(LazyThreadSafetyMode.NONE) { ClonePostFlow.getPost(intent) }
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning before the launcher is registered is harmless, because the button handler also
        // returns early on a null post and never reaches the launcher.
        if (post == null) {
            finish()
            return
        }

        // Plain posts keep the default title; only payment and poll posts get their own.
        when (post) {
            is EditablePaymentPost -> setTitle(R.string.payment_request_duplicate_payment_navigation_title)
            is EditablePollPost -> setTitle(R.string.poll_duplicate)
        }
        setSubtitle(R.string.group_title_select_subgroups)

        setHasExtendedFab()

        // Registered in onCreate because the Activity Result API needs registration before the
        // activity is started. An OK result is forwarded with the downstream data so the whole
        // flow unwinds, while a cancel leaves this screen open for another choice.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateView(R.id.content_root_view, R.layout.efab_next)
    }

    override fun onExtendedFabClick() {
        val postValue = post ?: return
        val selectedSubgroups = this.selectedSubgroups
        // With nothing selected the button does nothing.
        if (selectedSubgroups.isEmpty()) return
        // Turns the selection into an id list, so picking two subgroups gives a two-element list.
        val subgroupIds = ArrayList(selectedSubgroups.map { it.id })
        val cloneFromPostGid = ClonePostFlow.getCloneFrom(intent)
        // Payment posts still need recipients chosen, so they go to member selection; every other
        // post goes straight to the final step with null in place of a member list.
        val intent: Intent? = when (postValue) {
            is EditablePaymentPost -> {
                ClonePostFlowSelectGroupMembersActivity.createIntent(
                    this,
                    cloneFromPostGid,
                    postValue,
                    groupGid,
                    subgroupIds,
                )
            }

            else -> {
                ClonePostFlow.createFinalIntent(
                    this,
                    cloneFromPostGid,
                    groupGid,
                    subgroupIds,
                    null,
                    postValue,
                )
            }
        }
        // Nothing starts when no intent was built.
        ActivityAnimation.startFlowActivity(this, launcher, intent ?: return)
    }

    /**
     * A group update can remove publishing rights. For example, a poll post in a group whose
     * canPublishPolls turns false closes the screen, and any post type not listed always closes
     * it.
     */
    override fun onGroupUpdated(groupInformation: MainGroupSummary) {
        super.onGroupUpdated(groupInformation)
        val postValue = post
        val group = groupInformation.group
        val canIPost = when (postValue) {
            is EditablePlainPost -> group.canPublishPosts
            is EditablePollPost -> group.canPublishPolls
            is EditablePaymentPost -> group.canPublishPayments
            else -> false
        }
        if (!canIPost) finish()
    }
}
