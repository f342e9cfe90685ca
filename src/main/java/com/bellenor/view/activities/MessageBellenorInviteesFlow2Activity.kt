/*
 * Shows a bellenor's respondents in labelled sections and sends the selected profiles on to a
 * message-writing screen. The gid comes from the intent and keys the view model. Each bellenor the
 * view model emits is stored, starts group and chat-eligibility monitoring, and is regrouped into
 * sections for onInviteesUpdated. The next button checks recipient limits and starts
 * WriteBellenorMessageActivity for a result. An OK result from that screen is passed back and
 * closes this one.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations
import unnamed.PathAndIntentHelpers

class MessageBellenorInviteesFlow2Activity : MessageInviteesActivity() {

    /**
     * A missing extra becomes an empty string, which onCreate treats as invalid and finishes.
     */
    private val bellenorGid: String by lazy {
        intent.getStringExtra("bellenor_gid").orEmpty()
    }

    // Keyed by the bellenor gid, so every bellenor gets its own view model instance.
    private val bellenorViewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BellenorViewModel(key) as T
            }
        }
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key combines the class name with the bellenor gid, so each bellenor gets its own view
        // model in this store. The factory ignores modelClass and always builds a BellenorViewModel.
        ViewModelProvider(store, factory).get("$canonicalName:$key", BellenorViewModel::class.java)
    }

    /**
     * Holds the recipient ids of profile respondents whose recipient type is ADHOC. It is rebuilt
     * on every bellenor update and read by isAdhocInvitee.
     */
    private val adhocRecipientIds = HashSet<String>()
    /**
     * Holds the latest bellenor that is not deleted. It stays null until the first update arrives,
     * which keeps canDoNext false until then.
     */
    private var bellenor: Bellenor? = null
    /**
     * The available, unavailable and others ids that getSectionId can return are not in this
     * array.
     */
    override val orderedSectionIds = arrayOf(SECTION_ATTENDED, SECTION_ABSENT, SECTION_ACCEPTED, SECTION_WAITING, SECTION_UNANSWERED, SECTION_DECLINED)

    override fun isAdhocInvitee(invitee: BaseInviteesAdapter.Invitee?): Boolean {
        // Member invitees are never adhoc. A profile invitee is adhoc only if its gid is among the
        // recipient ids collected in updateInvitees.
        return invitee is BaseInviteesAdapter.ProfileInvitee && adhocRecipientIds.contains(invitee.gid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check must come before bellenorViewModel is first read, otherwise a view model would
        // be created under an empty key.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }
        onCreate(R.layout.activity_bellenor_invitees)
        // Every emission goes through onBellenorUpdated, including null, which closes the screen.
        bellenorViewModel.bellenor.observeDataStateOnStarted(this) { onBellenorUpdated(it) }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button is enabled only once a bellenor has loaded and at least one profile is selected.
        fab.isEnabled = canDoNext()
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    private fun canDoNext(): Boolean {
        return bellenor != null && selectedProfilesCount > 0
    }

    private fun eNext() {
        // This repeats the enablement checks, so a click with no bellenor or no selection does
        // nothing.
        val bellenor = this.bellenor ?: return
        val recipientProfileGids = selectedProfileGids
        if (recipientProfileGids.isEmpty()) {
            return
        }

        val bulkMessage = intent.getBooleanExtra("bulk_message", false)
        // A group chat needs fewer than 100 recipients, and a bulk message allows up to 400. For
        // example, 100 recipients without bulk shows the group-chat dialog, 400 with bulk
        // proceeds, and 401 with bulk shows the bulk dialog.
        if (!bulkMessage && recipientProfileGids.size >= 100) {
            Confirmations.showTooManyGroupChatParticipantsDialog(this)
        } else if (bulkMessage && recipientProfileGids.size > 400) {
            Confirmations.showTooManyBulkChatRecipientsDialog(this)
        } else {
            // The selected gids are copied into an ArrayList for the intent, and the bulk flag is
            // added to the same intent.
            val intent = WriteBellenorMessageActivity.createIntent(this, bellenor, ArrayList(recipientProfileGids), null, null, true)
            intent.putExtra("bulk_message", bulkMessage)
            // The result comes back through onActivityResult under REQUEST_NEXT.
            ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_NEXT)
        }
    }

    private fun onBellenorUpdated(bellenor: Bellenor?) {
        // A missing or deleted bellenor closes the screen instead of showing stale invitees.
        if (bellenor == null || bellenor.isDeleted) {
            finish()
            return
        }

        // The bellenor is stored before the group and invitee updates, so canDoNext already sees
        // it when they run.
        this.bellenor = bellenor

        val groupGid = bellenor.groupId
        monitorOnGroup(groupGid)

        monitorOnChatEligibility(groupGid)

        updateInvitees(bellenor)

        // onGroupUpdated is called only when the bellenor carries a nested group.
        bellenor.group?.group?.also { group -> onGroupUpdated(group) }
    }

    private fun updateInvitees(bellenor: Bellenor) {
        // Clearing first means respondents that have left the bellenor no longer count as adhoc.
        adhocRecipientIds.clear()
        for (respondent in bellenor.respondents) {
            if (respondent is BellenorProfileRespondent) {
                if (BellenorRecipientType.ADHOC == respondent.recipientType) {
                    adhocRecipientIds.add(respondent.recipientId)
                }
            }
        }

        // Maps section ids to invitees in respondent order. A section with no respondents gets no
        // entry.
        val sections = HashMap<String, MutableList<BaseInviteesAdapter.Invitee>>()
        // A registered bellenor groups respondents only by attendance. Respondents marked neither
        // attended nor absent are left out.
        if (bellenor.isRegistered) {
            for (respondent in bellenor.respondents) {
                val attendanceStatus = respondent.attendanceStatus
                val sectionId = if (attendanceStatus != null && attendanceStatus.isAttended) {
                    SECTION_ATTENDED
                } else if (attendanceStatus != null && attendanceStatus.isAbsent) {
                    SECTION_ABSENT
                } else {
                    continue
                }
                // A respondent is only added once it has a section, so respondents that were
                // skipped never become invitees.
                val invitee = getInviteeFromRespondent(respondent) ?: continue
                val invitees = sections.getOrPut(sectionId) { ArrayList() }
                invitees.add(invitee)
            }
        } else {
            // This flag decides which labels getSectionId uses: available, unavailable and others
            // for availability, or accepted and declined otherwise.
            val isAvailability = bellenor.isAvailability()
            for (respondent in bellenor.respondents) {
                // For an availability bellenor, response types without their own section go to
                // "others". Otherwise those respondents are skipped.
                val sectionId = getSectionId(respondent.responseType, isAvailability) ?: continue
                val invitee = getInviteeFromRespondent(respondent) ?: continue
                val invitees = sections.getOrPut(sectionId) { ArrayList() }
                invitees.add(invitee)
            }
        }
        onInviteesUpdated(sections)
    }

    override fun onCreateListAdapter(): BaseInviteesAdapter {
        return InviteesAdapter(this, ImageLoader.from(this)!!)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful next screen ends the whole flow, so this screen returns OK to its caller
        // and closes. Other results leave it open.
        if (requestCode == REQUEST_NEXT && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * This is an inner class, so getString and getInviteeStatusText come from the enclosing
     * activity.
     */
    inner class InviteesAdapter(context: Context, imageLoader: ImageLoader) : BaseInviteesAdapter(context, imageLoader) {

        override fun getSectionLabel(sectionId: String): CharSequence {
            return when (sectionId) {
                SECTION_AVAILABLE -> getString(R.string.ar_available)
                SECTION_UNAVAILABLE -> getString(R.string.ar_unavailable)
                SECTION_ATTENDED -> getString(R.string.event_attended)
                SECTION_ABSENT -> getString(R.string.event_not_attended)
                SECTION_ACCEPTED -> getString(R.string.event_attending)
                SECTION_WAITING -> getString(R.string.event_waiting_list)
                SECTION_DECLINED -> getString(R.string.event_declined)
                SECTION_UNANSWERED -> getString(R.string.event_not_answered)
                SECTION_OTHERS -> getString(R.string.general_others)
                else -> ""
            }
        }

        override fun getItemStatusText(invitee: Invitee, disabled: Boolean): CharSequence? {
            return getInviteeStatusText(invitee, disabled)
        }

    }

    companion object {

        /**
         * This request code marks the WriteBellenorMessageActivity launch in onActivityResult.
         */
        private const val REQUEST_NEXT = 3001

        private const val SECTION_ABSENT = "absent"
        private const val SECTION_ACCEPTED = "accepted"
        private const val SECTION_ATTENDED = "attended"
        private const val SECTION_AVAILABLE = "available"
        private const val SECTION_DECLINED = "declined"
        private const val SECTION_OTHERS = "others"
        private const val SECTION_UNANSWERED = "unanswered"
        private const val SECTION_UNAVAILABLE = "unavailable"
        private const val SECTION_WAITING = "waiting"

        /**
         * Member respondents become MemberInvitee with their self flag and guardians. Profile
         * respondents become ProfileInvitee, keyed by recipient id.
         */
        private fun getInviteeFromRespondent(respondent: BellenorRespondent): BaseInviteesAdapter.Invitee? {
            return when (respondent) {
                is BellenorMemberRespondent -> {
                    BaseInviteesAdapter.MemberInvitee(respondent.isSelf, respondent.profile, respondent.guardians)
                }
                is BellenorProfileRespondent -> {
                    BaseInviteesAdapter.ProfileInvitee(respondent.recipientId, respondent.profile.profileId, respondent.profile, respondent.isGuardian)
                }
            }
        }

        /**
         * For example, DECLINED gives "unavailable" when isAr is true and "declined" when it is
         * false. Any other type gives "others" or null, and null makes the caller skip the
         * respondent.
         */
        private fun getSectionId(responseType: BellenorResponseType?, isAr: Boolean): String? {
            return when (responseType) {
                // Confirmed and unconfirmed acceptances share one section. Waiting and unanswered
                // respondents use the same section whether or not this is an availability bellenor.
                BellenorResponseType.ACCEPTED_CONFIRMED, BellenorResponseType.ACCEPTED_UNCONFIRMED -> if (isAr) SECTION_AVAILABLE else SECTION_ACCEPTED
                BellenorResponseType.ACCEPTED_WAITING -> SECTION_WAITING
                BellenorResponseType.DECLINED -> if (isAr) SECTION_UNAVAILABLE else SECTION_DECLINED
                BellenorResponseType.UNANSWERED -> SECTION_UNANSWERED
                else -> if (isAr) SECTION_OTHERS else null
            }
        }

        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String?, bulkMessage: Boolean): Intent {
            // The gid goes into the "bellenor_gid" extra that bellenorGid reads.
            val intent = PathAndIntentHelpers.checkedIntentWithExtra(context, context, MessageBellenorInviteesFlow2Activity::class.java, "bellenor_gid", bellenorGid)
            // The attended and accepted section ids are passed to setExtras together with the bulk
            // flag.
            MessageInviteesActivity.setExtras(intent, bulkMessage, arrayOf(SECTION_ATTENDED, SECTION_ACCEPTED))
            return intent
        }

    }

}
