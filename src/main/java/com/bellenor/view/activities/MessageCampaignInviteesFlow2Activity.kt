/*
 * Lists a campaign's participants as selectable invitees and passes the chosen profiles to the
 * message-writing screen. onCreate checks and stores the Campaign before starting any observer,
 * because the lazily built memberships view model needs the campaign's group id. Each membership
 * update is narrowed to the campaign's participant ids and handed to the base class as one
 * section. When the writer returns RESULT_OK, this step closes with RESULT_OK as well.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.adapters.BaseInviteesAdapter.Invitee
import com.bellenor.view.adapters.BaseInviteesAdapter.MemberInvitee
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Confirmations

class MessageCampaignInviteesFlow2Activity : MessageInviteesActivity() {

    /**
     * There is a single section, so every invitee built in updateInvitees is placed under this id.
     */
    override val orderedSectionIds = arrayOf(SECTION_MAIN)

    private lateinit var campaign: Campaign
    /**
     * Built on first access, so it must not be read before campaign is assigned in onCreate; the
     * factory key depends on the campaign's group id.
     */
    private val membershipsViewModel by lazy { membershipsViewModel() }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passing success back up lets the earlier flow step close as well.
        if (requestCode == REQUEST_NEXT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val campaign = getLargeData("serializable_campaign") as Campaign?
        if (campaign == null || campaign.groupId.isNullOrEmpty()) {
            finish()
            return
        }
        this.campaign = campaign

        onCreate(R.layout.activity_campaign_invitees)

        monitorOnGroup(campaign.groupId)
        monitorOnChatEligibility(campaign.groupId)
        // Each list emitted by the view model replaces the shown invitees through updateInvitees.
        membershipsViewModel.observeMemberships(this) {
            updateInvitees(it)
        }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        val selectedProfiles = selectedProfilesCount
        // With zero selected profiles the button is disabled, so eNext normally runs only when
        // something is selected.
        fab.isEnabled = selectedProfiles > 0
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    override fun onCreateListAdapter(): BaseInviteesAdapter {
        return InviteesAdapter(this, ImageLoader.from(this)!!)
    }

    override fun isAdhocInvitee(invitee: Invitee?): Boolean {
        return false
    }

    // The view model is keyed by the campaign's group id, so each group gets its own instance.
    private fun membershipsViewModel(): MembershipsViewModel {
        val store = viewModelStore
        val groupId = getCampaignGroupId(this)
        val canonicalName = requireNotNull(MembershipsViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return createMembershipsViewModel(groupId) as T
            }
        }
        // For group "g1" the key is "com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel:g1".
        return ViewModelProvider(store, factory).get("$canonicalName:$groupId", MembershipsViewModel::class.java)
    }

    private fun getCampaignGroupId(activity: MessageCampaignInviteesFlow2Activity): String {
        return activity.campaign.groupId
    }

    private fun updateInvitees(memberships: List<Membership>) {
        // If the campaign lists no participants, the update is dropped and the list keeps whatever
        // it showed before.
        val campaignMembershipIds = campaign.participantIds
        if (campaignMembershipIds.isEmpty()) {
            return
        }
        // Membership order is kept: memberships [a, b, c] with participant ids {c, a} give
        // invitees a then c.
        val campaignMemberships = ArrayList(memberships.filter {
            campaignMembershipIds.contains(it.id)
        })
        val invitees = ArrayList<Invitee>(campaignMemberships.size)
        for (membership in campaignMemberships) {
            invitees.add(MemberInvitee(membership.isSelf, membership, membership.guardians))
        }
        onInviteesUpdated(
            mapOf(
                SECTION_MAIN to invitees
            )
        )
    }

    private fun eNext() {
        val campaign = campaign
        val selectedProfileGids = this.selectedProfileGids
        if (selectedProfileGids.isEmpty()) {
            return
        }
        val bulkMessage = intent.getBooleanExtra("bulk_message", false)
        // In group mode 99 recipients pass and 100 shows the dialog. In bulk mode up to 400 pass
        // and 401 shows the dialog.
        if (!bulkMessage && selectedProfileGids.size >= 100) {
            Confirmations.showTooManyGroupChatParticipantsDialog(this)
            return
        }
        if (bulkMessage && selectedProfileGids.size > 400) {
            Confirmations.showTooManyBulkChatRecipientsDialog(this)
            return
        }
        // The bulk flag from this activity's intent is forwarded, so the writer runs in the same
        // mode.
        val nextIntent = WriteCampaignMessageActivity
            .createIntent(this, campaign, ArrayList(selectedProfileGids), null, null, true)
            .putExtra(
                "bulk_message",
                bulkMessage
            )
        ActivityAnimation.startFlowActivityForResult(this, nextIntent, REQUEST_NEXT)
    }

    companion object {
        /**
         * This is the same request code the first flow step uses, and onActivityResult reacts only
         * to it.
         */
        private const val REQUEST_NEXT = 3001

        private const val SECTION_MAIN = "main"

        @JvmStatic
        fun createIntent(context: Context, campaign: Campaign, bulkMessage: Boolean): Intent {
            val intent = Intent(context, MessageCampaignInviteesFlow2Activity::class.java)
            intent.putLargeData("serializable_campaign", campaign)
            // Flow1 passes its separate-message choice into this bulkMessage parameter.
            MessageInviteesActivity.setExtras(intent, bulkMessage, null)
            return intent
        }

        private fun createMembershipsViewModel(groupId: String): MembershipsViewModel {
            return MembershipsViewModel(groupId)
        }
    }

    inner class InviteesAdapter(
        context: Context,
        imageLoader: ImageLoader
    ) : BaseInviteesAdapter(context, imageLoader) {

        override fun isSectionHeaderVisible(
            sectionId: String?,
            sectionIndex: Int,
            sectionSize: Int,
            sectionsCount: Int
        ): Boolean {
            // The header is shown for every section, whatever its size or the section count.
            return true
        }

        override fun getSectionLabel(sectionId: String): CharSequence {
            // The same participants label is returned for any section id.
            return this@MessageCampaignInviteesFlow2Activity.getString(R.string.fc_participants)
        }

        override fun getItemStatusText(invitee: Invitee, disabled: Boolean): CharSequence? {
            return getInviteeStatusText(invitee, disabled)
        }
    }
}
