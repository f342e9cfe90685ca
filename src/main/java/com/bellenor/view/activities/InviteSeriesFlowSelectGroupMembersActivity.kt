/*
 * Runs the member-selection step that splits an existing series at a given ordinal, using a chosen
 * set of subgroups and respondents. createIntent starts from the base recipients intent and adds
 * the series gid, the ordinal, and the old subgroup and member lists. onCreated closes the screen
 * when the gid is empty or the ordinal is negative. Otherwise it fills invitedMembers from the old
 * member gids, and those members are shown as disabled and already selected. The extended button
 * runs SplitSeriesUseCase under modal progress. On success it shows a toast, returns RESULT_OK and
 * finishes; on failure it shows an alert and the screen stays open.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.series.SplitSeriesUseCase
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.ToastHelper

class InviteSeriesFlowSelectGroupMembersActivity : SelectGroupRecipientsActivity() {
    private val seriesGid: String by lazy {
        intent.getStringExtra(EXTRA_SERIES_GID) ?: ""
    }

    private val seriesOrdinal: Int by lazy {
        // A missing extra gives -1, which onCreated rejects along with any other negative value; 0
        // is accepted.
        intent.getIntExtra(EXTRA_SERIES_ORDINAL, -1)
    }

    /**
     * Holds the gids of members already on the series. It is filled once in onCreated and read
     * only by getMemberChoiceStatus.
     */
    private val invitedMembers: MutableSet<String> = HashSet()

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        if (seriesGid.length == 0 || seriesOrdinal < 0) {
            finish()
            return
        }
        val oldMemberGids: List<String>? = getStringList(EXTRA_OLD_MEMBER_GIDS)
        // When the list is absent the set stays empty, so every member falls through to the base
        // status.
        if (oldMemberGids != null) {
            invitedMembers.addAll(oldMemberGids)
        }
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_invite)
    }

    override fun onExtendedFabClick() {
        eInvite()
    }

    private fun eInvite() {
        // This guard stops repeated taps: a second click while a split is running returns without
        // starting another use case.
        if (isInModalProgress) {
            return
        }
        withModalProgress {
            val editable = EditableSeries()
            // Null subgroup or member lists become empty collections, and toSet drops duplicate
            // subgroup ids.
            editable.subgroupIds = subgroupGids.orEmpty().toSet()
            editable.respondentIds = selectedMemberGids.orEmpty()
            val useCase: ActionUseCase<Series> = SplitSeriesUseCase(
                seriesGid, seriesOrdinal,
                false, false, editable.buildResult()
            )
            useCase()
        }
            .onSuccess { _: Series ->
                ToastHelper.toastCheckmark()
                // No result data is attached; RESULT_OK alone tells the caller the split finished.
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { e: Throwable ->
                Alerts.showBellenorMaxLimitError(this, e)
            }
    }

    override fun getMemberChoiceStatus(member: Membership): SelectGroupRecipientsActivity.ChoiceStatus {
        // Already-invited members override the base rules. For example, a gid listed in
        // old_member_gids always gets DISABLE_SELECTED.
        if (invitedMembers.contains(member.gid)) {
            return SelectGroupRecipientsActivity.ChoiceStatus.DISABLE_SELECTED
        }
        return super.getMemberChoiceStatus(member)
    }

    override fun isGuardiansExcluded(): Boolean = true

    companion object {
        private const val EXTRA_SERIES_GID = "series_gid"
        private const val EXTRA_OLD_SUBGROUP_GIDS = "old_subgroup_gids"
        private const val EXTRA_OLD_MEMBER_GIDS = "old_member_gids"
        private const val EXTRA_SERIES_ORDINAL = "series_ordinal"

        @JvmStatic
        fun createIntent(
            context: Context,
            seriesGid: String?, ordinal: Int,
            groupGid: String?,
            oldSubgroupGids: ArrayList<String>?, oldMemberGids: ArrayList<String>?,
            newSubgroupGids: ArrayList<String>?
        ): Intent {
            // Group and new subgroup gids go through the base intent, and only the series-specific
            // extras are added here.
            val intent: Intent = SelectGroupRecipientsActivity.createIntent(
                context,
                InviteSeriesFlowSelectGroupMembersActivity::class.java, groupGid, newSubgroupGids
            )
            intent.putExtra(EXTRA_SERIES_GID, seriesGid)
            intent.putExtra(EXTRA_SERIES_ORDINAL, ordinal)
            intent.putStringListSmart(EXTRA_OLD_SUBGROUP_GIDS, oldSubgroupGids)
            intent.putStringListSmart(EXTRA_OLD_MEMBER_GIDS, oldMemberGids)
            return intent
        }
    }
}
