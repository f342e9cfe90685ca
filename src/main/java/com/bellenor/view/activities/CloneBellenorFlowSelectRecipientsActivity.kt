/*
 * Lets the user pick recipients for a copy of an existing bellenor, then builds an editable clone
 * and opens the edit screen with it. The base invitees screen supplies the loaded bellenor, its
 * gid and the current selection; this class accepts every invitee, enables the Next FAB once the
 * bellenor is loaded and caches payment details from a flow so the clone can carry them. A
 * group-scoped children view model feeds guardian data into the list, and its group id is
 * refreshed on each bellenor update. A RESULT_OK from the edit screen closes this screen with
 * RESULT_OK as well.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.MembershipContext
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.clone
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.adapters.BaseInviteesAdapter.MemberInvitee
import com.bellenor.view.adapters.BaseInviteesAdapter.ProfileInvitee
import com.bellenor.view.helper.ActivityAnimation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CloneBellenorFlowSelectRecipientsActivity : BellenorInviteesActivity() {
    private val childrenViewModel: GroupChildrenViewModel by viewModels()

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Holds the latest payment details, or null before loading or after a failed state; eNext
     * clones with whatever is held at tap time.
     */
    private var paymentDetails: EventPaymentDetails? = null

    /**
     * Every invitee is listed and none is disabled, so any of them can be chosen.
     */
    override fun filterInvitee(invitee: BaseInviteesAdapter.Invitee) = true

    override fun isInviteeDisabled(invitee: BaseInviteesAdapter.Invitee) = false

    override fun onCreated() {
        // Only the title depends on the availability-request flag; the subtitle is set in both
        // cases.
        if (intent.getBooleanExtra(EXTRA_IS_FROM_AR, false)) {
            setTitle(R.string.event_duplicate_ar_title)
        }
        setSubtitle(R.string.select_recipients)
        setHasExtendedFab()

        // A RESULT_OK from the edit flow is passed on and this screen finishes; any other result
        // leaves the user here to change the selection.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        lifecycleScope.launch {
            // A failed state stores null, so a later clone goes ahead without payment details.
            bellenorViewModel.paymentDetails.collectLatest { state -> paymentDetails = state.getOrNull() }
        }

        // The update is skipped when the list adapter is not there yet.
        childrenViewModel.observeChildrenNames(this) { result ->
            getListAdapter()?.updateGuardianFor(result)
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? = inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The FAB stays disabled until the bellenor has loaded.
        fab.isEnabled = canDoNext()
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    private fun canDoNext() = bellenor != null

    private fun eNext() {
        // Also guarded here, because the FAB state can lag behind the bellenor loading.
        val bellenor = bellenor ?: return
        // The group gids go into a set, so duplicate member selections collapse into one gid.
        val recipientGroupGids = mutableSetOf<String>()
        val recipientUserProfiles = mutableListOf<ProfileReference>()
        val recipientGuardianProfiles = mutableListOf<ProfileReference>()

        getSelectedInvitees().forEach { invitee ->
            if (invitee is MemberInvitee) {
                recipientGroupGids += invitee.getGid()
            } else if (invitee is ProfileInvitee) {
                val gid = invitee.getProfileGid()
                val phone = invitee.asPerson?.phoneNumber
                val email = invitee.asPerson?.email
                // A profile is kept if it has at least one of gid, phone or email, and is
                // otherwise dropped silently. For example, a null gid, an empty phone and a set
                // email still give a reference.
                if (!gid.isNullOrEmpty() || !phone.isNullOrEmpty() || !email.isNullOrEmpty()) {
                    val profileReference = ProfileReference(gid, phone, email)
                    // Guardian invitees go into their own list, apart from ordinary user profiles.
                    if (invitee.isGuardian) {
                        recipientGuardianProfiles += profileReference
                    } else {
                        recipientUserProfiles += profileReference
                    }
                }
            }
        }

        val clonedBellenor = EditableBellenor()
        // The clone first copies the original; its recipients and hosts are then overwritten
        // below.
        clonedBellenor.clone(bellenor, paymentDetails)
        // Subgroups are copied from the original bellenor, not taken from the selection.
        val subGroups = bellenor.subgroups.map { it.id }.toSet()
        clonedBellenor.recipients = EditedBellenor.Recipients(subGroups, recipientGroupGids, recipientUserProfiles, recipientGuardianProfiles)
        // Only hosts whose profile is a MembershipContext with isAdmin set carry over; all other
        // hosts are left off the clone.
        clonedBellenor.hostProfileIds = (bellenor.hosts.filter { host ->
            val profile = host.profile
            profile is MembershipContext && profile.isAdmin
        }.map { it.profileId }.toSet())
        val intent = BellenorEditActivity.createIntent(this, clonedBellenor).also { intent ->
            CloneBellenorFlow.setCloneFrom(intent, bellenorGid)
        }
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    override fun onBellenorUpdated(bellenor: Bellenor) {
        super.onBellenorUpdated(bellenor)
        // An empty id is passed when the bellenor has no group.
        childrenViewModel.groupId = bellenor.groupId ?: ""
    }

    companion object {
        private const val EXTRA_IS_FROM_AR = "is_from_AR"

        /*
         * #################################################################################################################################
         * Intent
         * #################################################################################################################################
         */

        @JvmOverloads
        fun createIntent(context: Context, bellenorGid: String, isFromAvailabilityRequest: Boolean = false): Intent {
            // The base intent carries the gid and this class; default_select_all is always true
            // here, and the availability-request flag defaults to false, with JvmOverloads giving
            // Java callers a two-argument form.
            return BellenorInviteesActivity.createIntent(context, bellenorGid, CloneBellenorFlowSelectRecipientsActivity::class.java).apply {
                putExtra("default_select_all", true)
                putExtra(EXTRA_IS_FROM_AR, isFromAvailabilityRequest)
            }
        }
    }
}
