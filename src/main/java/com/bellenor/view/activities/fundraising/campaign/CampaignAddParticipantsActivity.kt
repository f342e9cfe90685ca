/*
 * Lets the user pick group members to add as participants of a fundraising campaign. createIntent
 * extends the SelectGroupRecipientsActivity intent with the campaign id and the current
 * participant ids. onCreated closes the screen at once when the id is missing, and otherwise marks
 * existing participants so they show as selected but disabled. The save button works only while
 * members are selected and no modal progress is running. Saving sends the selection through
 * CampaignViewModel and, on success, returns RESULT_OK and finishes.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.activities.SelectGroupRecipientsActivity
import com.bellenor.view.helper.ToastHelper

class CampaignAddParticipantsActivity : SelectGroupRecipientsActivity() {

    /**
     * Filled once in onCreated from EXTRA_PARTICIPANT_IDS; these members are shown as already
     * selected and cannot be toggled.
     */
    private val disabledMemberGids = HashSet<String>()
    /**
     * Reads the same "campaign_gid" key that createIntent writes; an absent extra becomes empty,
     * and onCreated finishes on that.
     */
    private val campaignId: String by lazy { intent.getStringExtra("campaign_gid") ?: "" }
    private val viewModel by viewModels<CampaignViewModel>()

    /**
     * Every member not already a participant starts unselected and can be chosen.
     */
    override fun getMemberChoiceStatus(member: Membership): ChoiceStatus {
        return if (disabledMemberGids.contains(member.gid)) {
            ChoiceStatus.DISABLE_SELECTED
        } else {
            ChoiceStatus.ENABLE_UNSELECTED
        }
    }

    override fun getMembersHeaderDescription(singleSection: Boolean): CharSequence? {
        return getMembersWithGuardiansNote(
            R.string.fc_sales_link_members_with_guardians_note,
            R.plurals.fc_sales_link_members_with_x_guardians_note
        )
    }

    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_save)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        if (campaignId.isEmpty()) {
            finish()
            return
        }
        // A missing list leaves the set empty, so no member is shown as disabled.
        getStringList(EXTRA_PARTICIPANT_IDS)?.let { disabledMemberGids.addAll(it) }
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        val gids = selectedMemberGids
        // Does nothing on a null or empty selection, matching the disabled state set in
        // onPrepareExtendedFab.
        if (gids.isNullOrEmpty()) {
            return
        }
        // simpleProgress ties the request to the modal progress; on failure the screen stays open
        // with a toast, so the user can try again.
        viewModel.addCampaignParticipants(campaignId, gids, simpleProgress)
            .onSuccess {
                ToastHelper.toastCheckmark()
                setResult(Activity.RESULT_OK)
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // With 0 selected members, or while a request is running, the button stays disabled, so a
        // second save cannot start mid-request.
        fab.isEnabled = !isInModalProgress && selectedMembersCount > 0
    }

    companion object {
        private const val EXTRA_PARTICIPANT_IDS = "participant_ids"

        @JvmStatic
        fun createIntent(
            context: Context,
            campaignId: String,
            groupGid: String,
            participantIds: Collection<String>?
        ): Intent {
            return SelectGroupRecipientsActivity.createIntent(
                context,
                CampaignAddParticipantsActivity::class.java,
                groupGid,
                null
            ).also {
                it.putExtra("campaign_gid", campaignId)
                // A null collection leaves the extra unset, which onCreated reads as having no
                // existing participants.
                if (participantIds != null) {
                    it.putStringListSmart(EXTRA_PARTICIPANT_IDS, ArrayList(participantIds))
                }
            }
        }
    }
}
