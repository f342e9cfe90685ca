/*
 * Runs the subgroup-selection step of a payment-invite flow for an existing post. The companion
 * builds the launch intent from a Post: the post's group id and subgroup ids go to the base
 * intent, and the post id goes under "post_gid". onCreate closes the screen when no post id
 * arrived; otherwise it registers a launcher that forwards a successful result from the next
 * screen and closes this one. The extended button passes the selection to the member-selection
 * screen. Subgroups count as valid only when their group can publish payments.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

class InvitePaymentFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {
    /**
     * A missing extra becomes an empty string, and onCreate treats that as a reason to finish.
     */
    private val postId: String by lazy {
        intent.getStringExtra("post_gid") ?: ""
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (postId.length == 0) {
            finish()
            return
        }
        // This is registered inside onCreate because the Activity Result API requires registration
        // before the activity is started.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A completed flow closes this screen and passes the result on
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateView(R.id.content_root_view, R.layout.efab_next) as ExtendedFloatingActionButton?
    }

    override fun onExtendedFabClick() {
        val selected: List<Subgroup> = selectedSubgroups
        // A click with nothing selected does nothing.
        if (!selected.isEmpty()) {
            val disabledIds: Set<String>? = disabledSubgroups
            val subgroupIds: Set<String> = selected.map { it.id }.toSet()
            // This is true only when no subgroup is disabled: null or an empty set gives true, and
            // {"a"} gives false.
            val forInvitation = disabledIds.isNullOrEmpty()
            val nextIntent: Intent = InvitePaymentFlowSelectMembersActivity.createIntent(this, postId, groupGid, disabledIds, subgroupIds, forInvitation)
            ActivityAnimation.startFlowActivity(this, launcher, nextIntent)
        }
    }

    override fun getSubgroupDisabledText(): CharSequence? = getString(R.string.group_already_invited)

    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean {
        // Only the group's canPublishPayments flag decides this; the subgroup argument is never
        // read.
        return group.canPublishPayments
    }

    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean {
        // Every disabled subgroup is reported as selected.
        return true
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, post: Post): Intent {
            val subgroupGids: ArrayList<String> = post.subgroups
                .map { it.id }
                .toCollection(ArrayList())
            // A post without a groupId is passed on with "" as the group id.
            val groupGid: String? = post.groupId
            return SubgroupsActivity.createIntent(
                context,
                InvitePaymentFlowSelectSubgroupsActivity::class.java,
                groupGid ?: "",
                subgroupGids
            ).putExtra("post_gid", post.id)
        }
    }
}
