/*
 * Entry point of the clone flow. It builds an editable copy of a source series, lists top-level
 * groups and routes the user on, based on the group they pick. createIntent makes the copy, may
 * take the start time from a bellenor, and stores the source id as cloneFrom. onGroupClick changes
 * the shared series, then opens either the main-or-subgroups screen, the subgroups screen or
 * member selection. Each of these gets the same series and cloneFrom. A RESULT_OK from any later
 * step is forwarded with its data, and this screen then finishes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.series.clone
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneSeriesFlow
import com.bellenor.view.helper.ActivityAnimation

class CloneSeriesFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {

    /**
     * This is the working copy. Each group click changes it before the next screen's intent is
     * built from it.
     */
    private lateinit var series: EditableSeries

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a series in the extras, the screen closes and registers no launcher.
        series = CloneSeriesFlow.getSeries(this) ?: run {
            finish()
            return
        }

        setSubtitle(R.string.select_groups)

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }


    override val emptyStateTitle: String? get() = getString(R.string.compose_empty_state_no_groups)

    /**
     * Only groups whose canPublishEvents is true count as valid. For example, a group with
     * canPublishEvents false fails this check.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean = groupItem.group.canPublishEvents

    override val emptyStateMessage: String? get() = getString(R.string.compose_event_empty_states_description)

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // This must be set before any createIntent call, since those copy series.groupId into the
        // "group_gid" extra. Subgroup ids of another group are dropped with it.
        if (series.groupId != groupItem.groupId) series.subgroupIds = emptySet()
        series.groupId = groupItem.groupId
        // This is the source series id that createIntent stored.
        val cloneFrom = CloneSeriesFlow.getCloneFrom(intent)
        // Example: a main group with visible subgroups where canPublishEvents is false goes only
        // to subgroup selection. The same group with publishing allowed first offers the choice
        // between main group and subgroups.
        if (groupItem.isMainGroupWithVisibleSubgroups()) {
            if (groupItem.group.canPublishEvents) {
                val intent = CloneSeriesFlowSelectMainOrSubgroupsActivity.createIntent(this, series, cloneFrom)
                ActivityAnimation.startFlowActivity(this, launcher, intent)
            } else {
                val intent = CloneSeriesFlowSelectSubgroupsActivity.createIntent(this, series, cloneFrom)
                ActivityAnimation.startFlowActivity(this, launcher, intent)
            }
        } else {
            // Picking a subgroup limits the series to that one subgroup. Picking the source's main
            // group keeps the subgroup ids copied from the source.
            if (groupItem is UiSubgroupSummaryItem) {
                // The set holds exactly one id, which replaces any copied subgroup ids.
                series.subgroupIds = setOf(groupItem.subgroup.id)
            }
            val intent = CloneSeriesFlowSelectGroupMembersActivity.createIntent(this, series, cloneFrom)
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        }
    }

    companion object {
        /**
         * The flow works on an EditableSeries built from series by clone, and the later screens
         * change that object.
         */
        fun createIntent(context: Context, bellenor: Bellenor?, series: Series): Intent {
            val editableSeries = EditableSeries().clone(series)
            // The start time comes from the bellenor only when it exists and has not expired.
            // Otherwise the copied start time is kept.
            if (bellenor != null && !bellenor.isExpired) {
                editableSeries.startTime = bellenor.startTime
            }
            return Intent(context, CloneSeriesFlowSelectTopLevelGroupActivity::class.java).apply {
                // allow_creation is passed as false.
                putExtra("allow_creation", false)
                CloneSeriesFlow.setSeries(this, editableSeries)
                // Later createIntent calls forward this id, so every step of the flow carries the
                // same source id.
                CloneSeriesFlow.setCloneFrom(this, series.id)
            }
        }
    }
}
