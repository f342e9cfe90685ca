/*
 * Shows the respondents of one bellenor who are not already in the child recipient selection,
 * grouped into sections, and passes the people the user picks on to the message-writing screen.
 * The bellenor view model feeds onBellenorUpdated, which stores the bellenor, rebuilds the ad hoc
 * id set and may rebuild the list through onGroupUpdated. The child events view model feeds the
 * selected id set, and each change to that set also triggers updateInvitees. The next button
 * checks the selection size and starts the writing screen for a result; an OK result from it is
 * passed back up and this screen closes.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.viewmodel.bellenor.ArChildEventsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class MessageARNonSelectedPeopleFlow2Activity : MessageInviteesActivity() {
    companion object {
        private const val SECTION_AVAILABLE = "available"
        private const val SECTION_UNANSWERED = "unanswered"
        private const val SECTION_UNAVAILABLE = "unavailable"
        private const val SECTION_OTHERS = "others"
        /**
         * Request code used both to start the writing screen and to recognise its result in
         * onActivityResult.
         */
        private const val REQUEST_NEXT = 998

        /**
         * The gid is stored under "bellenor_gid", the key this activity reads lazily into
         * bellenorGid.
         */
        fun createIntent(context: Context, arGid: String, bulkMessage: Boolean): Intent =
            Intent(context, MessageARNonSelectedPeopleFlow2Activity::class.java).apply {
                putExtra("bellenor_gid", arGid)
                MessageInviteesActivity.setExtras(this, bulkMessage, null)
            }

        /**
         * A null result leaves the respondent out of the list. With isAR true, only
         * ACCEPTED_WAITING maps to null; with isAR false, only UNANSWERED gets a section. For
         * example, DECLINED with isAR true goes to "unavailable". updateInvitees always passes
         * true.
         */
        private fun getSectionId(responseType: BellenorResponseType, isAR: Boolean): String? {
            return when (responseType) {
                BellenorResponseType.ACCEPTED_CONFIRMED, BellenorResponseType.ACCEPTED_UNCONFIRMED -> if (isAR) SECTION_AVAILABLE else null
                BellenorResponseType.ACCEPTED_WAITING -> null
                BellenorResponseType.DECLINED -> if (isAR) SECTION_UNAVAILABLE else null
                BellenorResponseType.UNANSWERED -> SECTION_UNANSWERED
                else -> if (isAR) SECTION_OTHERS else null
            }
        }

        /**
         * Member respondents keep their self flag and guardians; profile respondents keep their
         * recipient id, profile id and guardian flag.
         */
        private fun BellenorRespondent.getInviteeFromRespondent(): BaseInviteesAdapter.Invitee? =
            when (this) {
                is BellenorMemberRespondent -> BaseInviteesAdapter.MemberInvitee(isSelf, profile, guardians)
                is BellenorProfileRespondent -> BaseInviteesAdapter.ProfileInvitee(recipientId, profile.profileId, profile, isGuardian)
            }
    }

    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish.
     */
    private val bellenorGid: String by lazy { intent.getStringExtra("bellenor_gid") ?: "" }
    private val bellenorViewModel: BellenorViewModel by viewModelWithKey({ bellenorGid }) {
        BellenorViewModel(it)
    }
    private val arChildEventsViewModel: ArChildEventsViewModel by viewModelWithKey({ bellenorGid }) {
        ArChildEventsViewModel(it)
    }

    /**
     * Stays null until the first live bellenor arrives; eNext, updateInvitees and the fab state
     * all wait on it.
     */
    private var ar: Bellenor? = null
    /**
     * Member or profile ids that are already selected in the child flow; respondents with these
     * ids are hidden from the list.
     */
    private var selectedMemberOrProfileIds = emptySet<String>()
    /**
     * Recipient ids of ad hoc profile respondents, used to give those rows their own status text.
     */
    private val adhocRecipientIds = HashSet<String>()
    /**
     * Display order of the sections; the same strings are the keys of the map built by
     * updateInvitees.
     */
    override val orderedSectionIds = arrayOf(SECTION_AVAILABLE, SECTION_UNANSWERED, SECTION_UNAVAILABLE, SECTION_OTHERS)

    override fun isAdhocInvitee(invitee: BaseInviteesAdapter.Invitee?): Boolean =
        invitee is BaseInviteesAdapter.ProfileInvitee && adhocRecipientIds.contains(invitee.gid)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_NEXT is handled; a cancelled result leaves this screen
        // open.
        when (requestCode) {
            REQUEST_NEXT -> if (resultCode == Activity.RESULT_OK) {
                // Bubble up the delegate's result code
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bellenorGid.isEmpty()) {
            // Bail if BellenorGid is unset
            finish()
        } else {
            onCreate(R.layout.activity_bellenor_invitees)
            // A null or deleted bellenor closes the screen instead of showing stale data.
            bellenorViewModel.bellenor.observeDataStateOnStarted(this) { bellenor ->
                if (bellenor == null || bellenor.isDeleted) {
                    finish()
                } else {
                    onBellenorUpdated(bellenor)
                }
            }
            arChildEventsViewModel.childRecipientSelection.observeLatestOnStarted(this) { childRecipientSelection ->
                val newIds = childRecipientSelection.keys.toSet()
                // Comparing sets skips the rebuild when an emission carries the same keys,
                // whatever their order.
                if (selectedMemberOrProfileIds != newIds) {
                    selectedMemberOrProfileIds = newIds
                    updateInvitees()
                }
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton =
        inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)

    /**
     * The double-bang throws if ImageLoader.from returns null.
     */
    override fun onCreateListAdapter(): BaseInviteesAdapter = NonSelectedAdapter(this, ImageLoader.from(this)!!)

    override fun onExtendedFabClick() {
        eNext()
    }

    override fun onGroupUpdated(group: Group) {
        super.onGroupUpdated(group)
        // Rebuilds the list after the base class has handled the new group.
        updateInvitees()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The fab stays disabled until a bellenor has loaded and at least one person is selected.
        fab.isEnabled = ar != null && selectedProfilesCount > 0
    }

    private fun eNext() {
        val ar = ar ?: return
        // A null or empty selection does nothing, as does a bellenor that has not loaded yet.
        val selectedProfileGids = selectedProfileGids.takeUnless { it.isNullOrEmpty() } ?: return
        val bulkMessage = intent.getBooleanExtra("bulk_message", false)
        // The limits differ by mode: a non-bulk message is blocked at 100 or more recipients, a
        // bulk one only above 400. So 100 non-bulk shows the dialog, while 400 bulk passes.
        if (!bulkMessage && selectedProfileGids.size >= 100) {
            Confirmations.showTooManyGroupChatParticipantsDialog(this)
            return
        }
        if (bulkMessage && selectedProfileGids.size > 400) {
            Confirmations.showTooManyBulkChatRecipientsDialog(this)
            return
        }
        val intent = WriteBellenorMessageActivity.createIntent(
            this,
            ar,
            ArrayList(selectedProfileGids),
            null,
            null,
            true
        ).apply {
            // Forwards the bulk flag under the same key this screen read it from.
            putExtra("bulk_message", bulkMessage)
        }
        // Started for a result so that onActivityResult can relay an OK and close this screen.
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_NEXT)
    }

    private fun onBellenorUpdated(bellenor: Bellenor) {
        // The bellenor must be stored before onGroupUpdated runs below, because that call rebuilds
        // the list and updateInvitees returns early while ar is null.
        this.ar = bellenor
        // Ad hoc ids are rebuilt from scratch on every update so that recipients removed from the
        // bellenor stop being flagged. They are filled before the list rebuild so that isAdhocInvitee
        // is correct for it.
        adhocRecipientIds.clear()
        // Only profile respondents with the ADHOC recipient type are recorded, keyed by recipient
        // id.
        bellenor.respondents.forEach { s ->
            if (s is BellenorProfileRespondent && s.recipientType == BellenorRecipientType.ADHOC) {
                adhocRecipientIds.add(s.recipientId)
            }
        }
        // When the bellenor carries no loaded group, this method does not itself rebuild the list.
        bellenor.group?.group?.let { onGroupUpdated(it) }
        monitorOnGroup(bellenor.groupId)
        monitorOnChatEligibility(bellenor.groupId)
    }

    private fun updateInvitees() {
        val bellenor = ar ?: return
        // Sections are keyed by section id; a section with no one in it is absent from the map.
        val invitees = HashMap<String, MutableList<BaseInviteesAdapter.Invitee>>()
        bellenor.respondents.forEach { r ->
            val memberOrProfileId = r.memberOrProfileId
            // A respondent with a null or empty id cannot match the selection, so it is always
            // kept.
            if (memberOrProfileId.isNullOrEmpty() || !selectedMemberOrProfileIds.contains(memberOrProfileId)) {
                // For example, an unselected UNANSWERED respondent lands in "unanswered", while an
                // ACCEPTED_WAITING one is dropped here.
                getSectionId(r.responseType, true)?.let { sectionId ->
                    r.getInviteeFromRespondent()?.let { inviteeItem ->
                        invitees.getOrPut(sectionId) { mutableListOf() }.add(inviteeItem)
                    }
                }
            }
        }
        onInviteesUpdated(invitees)
    }

    /**
     * Inner, so that it can reach the activity's isAdhocInvitee and getString.
     */
    inner class NonSelectedAdapter(context: Context, imageLoader: ImageLoader) : BaseInviteesAdapter(context, imageLoader) {
        /**
         * Any unknown section id gets an empty label.
         */
        override fun getSectionLabel(sectionId: String): CharSequence =
            when (sectionId) {
                SECTION_AVAILABLE -> getString(R.string.ar_available)
                SECTION_UNAVAILABLE -> getString(R.string.ar_unavailable)
                SECTION_UNANSWERED -> getString(R.string.event_not_answered)
                SECTION_OTHERS -> getString(R.string.general_others)
                else -> ""
            }

        /**
         * The ad hoc check comes first, so an underage ad hoc profile shows the not-group-member
         * text. For underage invitees, the text depends on whether they have any guardians. All
         * other invitees get no status text.
         */
        override fun getItemStatusText(invitee: BaseInviteesAdapter.Invitee, disabled: Boolean): CharSequence? =
            when {
                isAdhocInvitee(invitee) -> getString(R.string.chat_recipient_not_group_member_subtitle)
                isInviteeUnderage(invitee) ->
                    if (invitee.getGuardiansCount() == 0)
                        getString(R.string.chat_recipient_below_chat_age_limit_without_guardians_subtitle)
                    else getString(R.string.chat_recipient_below_chat_age_limit_subtitle)
                else -> null
            }
    }
}
