/*
 * Lets a member manager choose subgroups for a pending membership request, then approves the
 * request with that choice. createIntent stores the request as large data, and onCreate closes the
 * screen when the request cannot be read. Subgroup clicks toggle ids in selectedSubgroupGids, and
 * the extended button sends that set to the approve use case. On success the screen either opens
 * SelectGroupSpondsActivity for missing events and series or shows a checkmark, then returns
 * RESULT_OK and closes. A failed approval can lead to rejecting the request instead.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.MembershipRequest
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.usecase.group.ApproveMembershipRequestUseCase
import com.bellenor.sdk.domain.usecase.group.RejectMembershipRequestUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper

/**
 * Subgroup selection for accepting group membership request.
 *
 */
class ApproveMemberRequestToSubgroupsActivity : SubgroupsActivity() {

    /**
     * Read once, on first access, from the large-data store under EXTRA_MEMBERSHIP_REQUEST. It is
     * null when the activity was started without it, and onCreate then closes the screen.
     */
    private val membershipRequest: MembershipRequest? by lazy {
        getLargeData(EXTRA_MEMBERSHIP_REQUEST) as MembershipRequest?
    }

    /**
     * Starts empty, so approving without any clicks passes an empty set to the approve use case.
     * In this class only onSubgroupClick changes it.
     */
    internal val selectedSubgroupGids: MutableSet<String> = HashSet()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        val membershipRequest = membershipRequest
        // Without a request there is nothing to approve, so the screen closes before the subtitle
        // and button are set up.
        if (membershipRequest == null) {
            finish()
            return
        }
        setSubtitle(membershipRequest.displayName)
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    override fun onGroupUpdated(group: MainGroupSummary) {
        super.onGroupUpdated(group)
        // Closes the screen once the refreshed group shows the current user can no longer manage
        // members.
        if (!group.group.canManageMembers) {
            finish()
        }
    }

    override fun supportMultipleSelection(): Boolean = true

    override fun getSubgroupDisabledText(): CharSequence? {
        return null
    }

    override fun isSubgroupSelected(subgroup: Subgroup): Boolean {
        return selectedSubgroupGids.contains(subgroup.id)
    }

    override fun isValidSubgroup(group: Group, subgroup: Subgroup): Boolean {
        return true
    }

    override fun isDisabledSubgroupSelected(subgroup: Subgroup): Boolean {
        return false
    }

    override fun onSubgroupClick(subgroup: Subgroup) {
        // Toggles selection: clicking A, then B, then A leaves only B. The adapter refresh redraws
        // the checked state through isSubgroupSelected.
        if (selectedSubgroupGids.contains(subgroup.id)) {
            selectedSubgroupGids.remove(subgroup.id)
        } else {
            selectedSubgroupGids.add(subgroup.id)
        }
        notifyAdapterChanged()
    }

    private fun deleteMemberRequest() {
        // Both ids are required; if either is missing the method does nothing.
        val groupGid = membershipRequest?.groupGid ?: return
        val requestGid = membershipRequest?.gid ?: return
        // On success this reports RESULT_OK and closes the screen; on failure it only shows a
        // toast and keeps the screen open.
        withSimpleProgress {
            RejectMembershipRequestUseCase(groupGid, requestGid).invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure { e ->
            ToastHelper.toastError(e)
        }
    }

    private fun eNext() {
        val groupGid = membershipRequest?.groupGid ?: return
        val requestGid = membershipRequest?.gid ?: return
        // Modal progress blocks input while the request is approved into the selected subgroups.
        withModalProgress {
            ApproveMembershipRequestUseCase(groupGid, requestGid, selectedSubgroupGids).invoke()
        }.onSuccess { result ->
            onApproveMembershipRequestResult(result)
        }.onFailure { e ->
            // Offers to reject the request instead when approving fails
            Errors.showMemberRequestApprovingError(this, e.asBellenorError()) {
                deleteMemberRequest()
            }
        }
    }

    private fun onApproveMembershipRequestResult(result: MembershipAndMissingSponds) {
        val membership = result.membership
        val missingEvents = result.missingSponds.events
        val missingSeries = result.missingSponds.series
        // If either list of missing events or series is non-empty, a follow-up screen opens to
        // choose them. When both lists are empty, only a checkmark toast is shown.
        if (missingEvents.isNotEmpty() || missingSeries.isNotEmpty()) {
            startActivity(
                SelectGroupSpondsActivity.createIntent(
                    this,
                    groupGid,
                    membership.id,
                    membership.displayName,
                    missingEvents,
                    missingSeries,
                )
            )
        } else {
            ToastHelper.toastCheckmark()
        }
        // Both branches reach this line, so the caller gets RESULT_OK and this screen closes even
        // while the follow-up screen opens.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        private const val EXTRA_MEMBERSHIP_REQUEST = "membership_request"

        @JvmStatic
        fun createIntent(context: Context, request: MembershipRequest): Intent {
            // Uses the shared subgroup-screen intent with the request's group id and null as the
            // last argument. It then attaches the whole request as large data for the lazy reader.
            return createIntent(
                context,
                ApproveMemberRequestToSubgroupsActivity::class.java,
                request.groupGid,
                null
            ).apply { putLargeData(EXTRA_MEMBERSHIP_REQUEST, request) }
        }
    }
}
