/*
 * Lets the user pick group members and adds them as respondents of a series. The series gid and
 * ordinal come from intent extras, and the screen finishes when the gid is empty or the ordinal is
 * negative. Members whose gid appears in the invited list from the intent are shown disabled and
 * selected. Tapping the extended button runs AddSeriesRespondentsUseCase under modal progress. On
 * success it shows a checkmark toast and returns RESULT_OK; on failure it shows an alert.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.usecase.series.AddSeriesRespondentsUseCase
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.ToastHelper
import java.util.ArrayList

/**
 * Select members to invite to a series.
 */
class InviteSeriesRespondentsActivity : SelectGroupRecipientsActivity() {
    private val seriesGid: String by lazy { readSeriesGid(this) }
    private val seriesOrdinal: Int by lazy { readSeriesOrdinal(this) }

    /**
     * A set, so each member's status check is a constant-time lookup; it is filled once in
     * onCreated.
     */
    private val invitedMembers = hashSetOf<String>()

    override fun getMemberChoiceStatus(member: Membership): ChoiceStatus {
        // An invited member overrides whatever status the base class would give.
        return if (invitedMembers.contains(member.gid))
            ChoiceStatus.DISABLE_SELECTED
        else
            super.getMemberChoiceStatus(member)
    }

    override fun isGuardiansExcluded(): Boolean = true

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        if (seriesGid.isNotEmpty() && seriesOrdinal >= 0) {
            // A missing extra adds nothing, so no member is disabled.
            invitedMembers.addAll(getStringList(EXTRA_INVITED_MEMBERS).orEmpty())
            setHasExtendedFab()
        } else {
            finish()
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_invite)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Keeps the button off while a request is running, so it cannot be sent twice, and off
        // while nobody is selected.
        fab.isEnabled = !isInModalProgress && selectedMembersCount > 0
    }

    override fun onExtendedFabClick() {
        eInvite()
    }

    private fun eInvite() {
        // Success goes to onInviteSucceeded and any thrown failure goes to onInviteFailed.
        withModalProgress { AddSeriesRespondentsUseCase(seriesGid, seriesOrdinal, selectedMemberGids!!).invoke() }.onSuccess { onInviteSucceeded() }.onFailure(::onInviteFailed)
    }

    private fun onInviteSucceeded() {
        ToastHelper.toastCheckmark()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onInviteFailed(cause: Throwable) {
        // Every failure goes through the max-limit alert helper, with the cause passed along.
        Alerts.showBellenorMaxLimitError(this, cause)
    }

    companion object {
        private const val EXTRA_SERIES_GID = "series_gid"
        private const val EXTRA_SERIES_ORDINAL = "series_ordinal"
        private const val EXTRA_INVITED_MEMBERS = "invited_members"

        private fun readSeriesGid(activity: InviteSeriesRespondentsActivity) =
                activity.intent.getStringExtra(EXTRA_SERIES_GID).orEmpty()

        private fun readSeriesOrdinal(activity: InviteSeriesRespondentsActivity) =
                activity.intent.getIntExtra(EXTRA_SERIES_ORDINAL, -1)

        @JvmStatic
        fun createIntent(context: Context,
                         seriesGid: String?,
                         ordinal: Int,
                         groupGid: String?,
                         subgroupGids: ArrayList<String>?,
                         invitedMemberGids: ArrayList<String>?,
                         othersVisible: Boolean): Intent {
            // A null subgroupGids becomes an empty list.
            return SelectGroupRecipientsActivity.createIntent(context,
                    InviteSeriesRespondentsActivity::class.java,
                    groupGid,
                    ArrayList(subgroupGids.orEmpty()),
            ).apply {
                putExtra(EXTRA_SERIES_GID, seriesGid)
                putExtra(EXTRA_SERIES_ORDINAL, ordinal)
                putStringListSmart(EXTRA_INVITED_MEMBERS, invitedMemberGids)
                // The visibility flag is stored under a literal key; nothing in this class reads
                // it.
                putExtra("other_members_visible", othersVisible)
            }
        }
    }
}
