/*
 * Lets the user pick group members to add as respondents to a payment post, optionally adding new
 * subgroups to the post first. The post is loaded through a PostViewModel keyed on the post id,
 * and its first load fills in the members already invited, sets the subtitle and shows the save
 * button. On save, if new subgroup ids were passed in, the post's subgroups are replaced with the
 * union of the old and new ids, and only after that succeeds are the selected members added as
 * respondents. Success sets RESULT_OK and finishes; failure leaves the screen open with an error
 * toast.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.usecase.post.AddPaymentRespondentsUseCase
import com.bellenor.sdk.domain.usecase.post.UpdatePostSubgroupsUseCase
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.ToastHelper

class InvitePaymentFlowSelectMembersActivity : SelectGroupRecipientsActivity() {
    private var post: PaymentPost? = null
    private var newSubgroupGids: ArrayList<String>? = null
    /**
     * Falls back to an empty string when the extra is missing, which onCreated treats as a reason
     * to close the screen.
     */
    private val postId: String by lazy { intent.getStringExtra("post_gid") ?: "" }
    /**
     * Filled once from the post's respondents on its first load; members in it are shown as
     * selected but cannot be changed.
     */
    private val invitedMembers = HashSet<String>()

    // The view model is stored under a key built from its class name and the post id
    private val postViewModel: PostViewModel by lazy {
        val key = postId
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PostViewModel(key) as T
            }
        }
        // For post id "p1" the key is the canonical class name followed by ":p1", so each post id
        // gets its own instance in this activity's store.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", PostViewModel::class.java]
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Returning here means the lazy view model is never built with an empty id.
        if (postId.isEmpty()) {
            finish()
            return
        }
        if (intent.hasExtra(EXTRA_NEW_SUBGROUP_GIDS)) {
            newSubgroupGids = intent.getStringArrayListExtra(EXTRA_NEW_SUBGROUP_GIDS)
        }
        postViewModel.post.observeDataStateOnStarted(this) { onPostLoaded(it) }
    }

    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_invite, getString(R.string.general_action_save))
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled while a modal request runs or when there is nothing to save.
        fab.isEnabled = canInvite()
    }

    override fun onExtendedFabClick() {
        eInvite()
    }

    override fun getMemberChoiceStatus(member: Membership): ChoiceStatus {
        if (invitedMembers.contains(member.gid)) {
            return ChoiceStatus.DISABLE_SELECTED
        }
        return super.getMemberChoiceStatus(member)
    }

    override fun getDisabledMemberText(member: Membership): CharSequence? {
        return getString(R.string.group_already_invited)
    }

    private fun canInvite(): Boolean {
        // Saving is allowed with no members selected when new subgroups were passed, because the
        // subgroup update alone is a change.
        return !isInModalProgress && (getSelectedMembersCount() > 0 || !newSubgroupGids.isNullOrEmpty())
    }

    private fun eInvite() {
        // Does nothing until the post has loaded.
        val paymentPost = post ?: return
        if (!canInvite()) return
        val subgroups = getSelectedMemberGids().orEmpty()
        if (!newSubgroupGids.isNullOrEmpty()) {
            // Union of current and new ids, e.g. current {a, b} and new {b, c} give {a, b, c}.
            val updatedSubgroupGids = HashSet<String>()
            paymentPost.subgroups.forEach {
                updatedSubgroupGids.add(it.id)
            }
            newSubgroupGids!!.forEach {
                updatedSubgroupGids.add(it)
            }
            // Respondents are added only in the success branch, so the two requests run one after
            // the other and never both at once.
            withModalProgress {
                UpdatePostSubgroupsUseCase(postId, updatedSubgroupGids)()
            }.onSuccess { onSubgroupsInvited(subgroups) }
                .onFailure { onInvitedFailed(it.asBellenorError()) }
        } else {
            inviteMembers(subgroups)
        }
    }

    private fun inviteMembers(memberGids: Set<String>) {
        withModalProgress { AddPaymentRespondentsUseCase(postId, memberGids)() }
            .onSuccess { onMembersInvited() }
            .onFailure { onInvitedFailed(it.asBellenorError()) }
    }

    private fun onSubgroupsInvited(memberGids: Set<String>) {
        // With no members selected, the respondent request is skipped and the flow finishes as a
        // success.
        if (memberGids.isEmpty()) {
            onMembersInvited()
            return
        }
        inviteMembers(memberGids)
    }

    private fun onInvitedFailed(error: BellenorError) {
        // Once the activity is finishing, no progress reset or toast is done.
        if (!isFinishing) {
            isInModalProgress = false
            ToastHelper.toastError(error)
        }
    }

    private fun onMembersInvited() {
        if (!isFinishing) {
            ToastHelper.toastCheckmark()
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onPostLoaded(post: Post?) {
        if (post != null && post is PaymentPost) {
            // Later emissions only replace the stored post; invitedMembers, the subtitle and the
            // button are not rebuilt.
            val firstTime = this.post == null
            this.post = post
            if (firstTime) {
                val payment = post.payment
                setSubtitle(payment.title)
                payment.respondents.forEach {
                    invitedMembers += it.membershipId
                }
                updateGroup()
                setHasExtendedFab()
            }
        } else {
            // A null post or one that is not a payment post closes the screen.
            finish()
        }
    }

    companion object {
        private const val EXTRA_NEW_SUBGROUP_GIDS = "new_subgroup_gids"

        fun createIntent(
            context: Context,
            postGid: String,
            groupGid: String,
            oldSubgroupGids: Set<String>?,
            newSubgroupGids: Set<String>?,
            othersVisible: Boolean
        ): Intent {
            // Old and new subgroup ids are handed to the base activity as the member gids to
            // exclude.
            val excludeMemberGids = HashSet<String>()
            if (oldSubgroupGids != null) excludeMemberGids.addAll(oldSubgroupGids)
            if (newSubgroupGids != null) excludeMemberGids.addAll(newSubgroupGids)
            val intent = SelectGroupRecipientsActivity.createIntent(
                context,
                InvitePaymentFlowSelectMembersActivity::class.java,
                groupGid,
                ArrayList(excludeMemberGids)
            )
            intent.putExtra("post_gid", postGid)
            // Put only when non-empty, so onCreated's hasExtra check sees new subgroups only when
            // there are any.
            if (!newSubgroupGids.isNullOrEmpty()) {
                intent.putStringArrayListExtra(EXTRA_NEW_SUBGROUP_GIDS, ArrayList(newSubgroupGids))
            }
            intent.putExtra(
                "other_members_visible",
                othersVisible
            )
            return intent
        }
    }
}
