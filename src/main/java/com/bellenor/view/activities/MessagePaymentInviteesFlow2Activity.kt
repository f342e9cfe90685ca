/*
 * Lists the respondents of one payment post in three sections by payment response, lets the user
 * pick some, and sends the picked profile ids to WritePostMessageActivity. onCreate reads
 * post_gid, sets up the layout and observes a PostViewModel keyed by that id. Each update goes
 * through onPostUpdated, which stores the post, updates the group and chat eligibility, and
 * rebuilds the sections in updateInvitees. The stored post and the base class's selection together
 * gate the floating button and eNext. When the writing screen returns RESULT_OK, this screen
 * passes RESULT_OK back and closes.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations

import unnamed.PathAndIntentHelpers

@StabilityInferred(parameters = 0)
class MessagePaymentInviteesFlow2Activity : MessageInviteesActivity() {
    /**
     * A missing post_gid becomes the empty string, and onCreate then finishes the screen.
     */
    private val postId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("post_gid") ?: ""
    }

    // View model scoped to this activity's store under a key derived from the post id
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postId
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PostViewModel(key) as T
            }
        }
        val canonicalName = requireNotNull(PostViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key joins the class's canonical name and the post id, with a colon between them, so
        // screens for different posts get separate view models. The factory builds the
        // PostViewModel with that same id.
        ViewModelProvider(store, factory).get("$canonicalName:$key", PostViewModel::class.java)
    }

    /**
     * Stays null until a PaymentPost arrives, and canDoNext and eNext both wait on it.
     */
    private var post: PaymentPost? = null
    /**
     * The order in which the base class shows the sections: paid first, then unanswered, then
     * declined.
     */
    override val orderedSectionIds: Array<String> = arrayOf(
        SECTION_PAID,
        SECTION_UNANSWERED,
        SECTION_DECLINED,
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (postId.isEmpty()) {
            finish()
            // Returning here skips the layout setup and the post observer for a screen that is
            // already finishing.
            return
        }

        onCreate(R.layout.activity_payment_invitees)
        postViewModel.post.observeDataStateOnStarted(this) { onPostUpdated(it) }
    }

    public override fun onCreateListAdapter(): BaseInviteesAdapter {
        return InviteesAdapter(this, ImageLoader.from(this))
    }

    public override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canDoNext()
    }

    public override fun onExtendedFabClick() {
        eNext()
    }

    override fun isAdhocInvitee(invitee: BaseInviteesAdapter.Invitee?): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NEXT && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun canDoNext(): Boolean {
        return post != null && selectedProfilesCount > 0
    }

    private fun onPostUpdated(post: Post?) {
        if (post is PaymentPost) {
            this.post = post
            val group = post.group?.group
            if (group != null) {
                onGroupUpdated(group)
            }
            monitorOnChatEligibility(post.groupId)
            updateInvitees(post)
        } else {
            // A null post, or a post of any other type, closes the screen.
            finish()
        }
    }

    private fun updateInvitees(post: PaymentPost) {
        // The sections are rebuilt from scratch on each post update. A response type with no
        // respondents gets no entry, so two paid and one declined give only the keys paid and
        // declined.
        val invitees = HashMap<String, ArrayList<BaseInviteesAdapter.Invitee>>()
        for (respondent in post.payment.respondents) {
            val invitee = BaseInviteesAdapter.MemberInvitee(
                respondent.isSelf,
                respondent.membershipProfile,
                respondent.guardians
            )
            invitees
                .getOrPut(getSectionId(respondent)) { ArrayList() }
                .add(invitee)
        }
        onInviteesUpdated(invitees)
    }

    private fun eNext() {
        val post = post ?: return
        val selectedGids = selectedProfileGids
        if (selectedGids.isEmpty()) {
            return
        }

        val bulkMessage = intent.getBooleanExtra("bulk_message", false)
        // Without bulk_message, 100 or more picks show a dialog. With it, up to 400 are allowed,
        // and 401 shows a different dialog.
        if (!bulkMessage && selectedGids.size >= 100) {
            Confirmations.showTooManyGroupChatParticipantsDialog(this)
            return
        }

        if (bulkMessage && selectedGids.size > 400) {
            Confirmations.showTooManyBulkChatRecipientsDialog(this)
            return
        }

        val intent = WritePostMessageActivity.createIntent(
            this,
            post,
            ArrayList(selectedGids),
            null,
            null,
            true
        )
        // The bulk flag is passed on so the next screen runs in the same mode.
        intent.putExtra("bulk_message", bulkMessage)
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_NEXT)
    }

    inner class InviteesAdapter(context: Context?, imageLoader: ImageLoader?) : BaseInviteesAdapter(context, imageLoader) {
        public override fun getSectionLabel(sectionId: String): CharSequence {
            return when (sectionId) {
                SECTION_PAID -> getString(R.string.payment_request_paid)
                SECTION_UNANSWERED -> getString(R.string.payment_request_not_paid)
                SECTION_DECLINED -> getString(R.string.payment_request_declined)
                else -> ""
            }
        }

        override fun isSectionHeaderVisible(sectionId: String?, sectionIndex: Int, sectionItemCount: Int, sectionCount: Int): Boolean {
            // A single non-empty section always shows its header. All other cases follow the base
            // adapter.
            return if (sectionItemCount > 0 && sectionCount == 1) true
            else super.isSectionHeaderVisible(sectionId, sectionIndex, sectionItemCount, sectionCount)
        }

        public override fun getItemStatusText(invitee: Invitee, disabled: Boolean): CharSequence? {
            return getInviteeStatusText(invitee, disabled)
        }
    }

    companion object {
        private const val REQUEST_NEXT = 3001

        private const val SECTION_PAID = "paid"
        private const val SECTION_UNANSWERED = "unanswered"
        private const val SECTION_DECLINED = "declined"

        fun createIntent(context: Context?, postGid: String?, bulkMessage: Boolean): Intent {
            return PathAndIntentHelpers.intentWithExtra(context, MessagePaymentInviteesFlow2Activity::class.java, "post_gid", postGid).apply {
                // The bulk flag goes through the base class's setExtras, and eNext later reads it
                // back under the bulk_message key.
                MessageInviteesActivity.setExtras(this, bulkMessage, null)
            }
        }

        private fun getSectionId(respondent: PaymentRespondent): String {
            // The when covers all three response types, and each one maps to one section id.
            return when (respondent.response) {
                PaymentResponseType.PAID -> SECTION_PAID
                PaymentResponseType.UNANSWERED -> SECTION_UNANSWERED
                PaymentResponseType.DECLINED -> SECTION_DECLINED
            }
        }
    }
}
