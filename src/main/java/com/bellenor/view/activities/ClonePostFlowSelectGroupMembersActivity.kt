/*
 * Lets the user choose group members, with guardians excluded, as recipients for a duplicated
 * payment or poll post that ClonePostFlow carries in the intent. createIntent stores the source
 * post id and the post next to the group and subgroup ids. onCreated reads the post back, sets the
 * title by post type and shows a Next extended button. Tapping that button asks
 * ClonePostFlow.createFinalIntent for the next screen, built from the chosen group, subgroups and
 * members, and starts it. An OK result from that screen is passed back up before this one closes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.ClonePostFlow
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
class ClonePostFlowSelectGroupMembersActivity : SelectGroupRecipientsActivity() {

    /**
     * The post is read from the intent once, on first use; NONE skips synchronization, and the
     * post is only read from activity callbacks here.
     */
    private val post by lazy(LazyThreadSafetyMode.NONE) { ClonePostFlow.getPost(intent) }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_next)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        val post = this.post
        // A missing post ends the screen before the launcher is registered. onExtendedFabClick
        // also returns on a null post, so it never reaches the launcher while it is unset.
        if (post == null) {
            finish()
            return
        }

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

        if (post is EditablePaymentPost) {
            setTitle(R.string.payment_request_duplicate_payment_navigation_title)
        } else if (post is EditablePollPost) {
            setTitle(R.string.poll_duplicate)
        }

        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        val post = this.post ?: return
        val intent = ClonePostFlow.createFinalIntent(
            this,
            ClonePostFlow.getCloneFrom(intent),
            groupGid,
            subgroupGids,
            selectedMemberGids,
            post
        )
        // createFinalIntent can return null, and then the tap does nothing.
        ActivityAnimation.startFlowActivity(this, launcher, intent ?: return)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cloneFromPostGid: String?, post: Any?, groupGid: String?, subgroupGids: ArrayList<String>?): Intent {
            val intent = SelectGroupRecipientsActivity.createIntent(context, ClonePostFlowSelectGroupMembersActivity::class.java, groupGid, subgroupGids)
            ClonePostFlow.setCloneFrom(intent, cloneFromPostGid)
            ClonePostFlow.setPost(intent, post)
            return intent
        }
    }
}
