/*
 * Lets the user pick several subgroups of the series' group for a cloned series, then goes on to
 * member selection. The selection is made in the base class, and the extended button confirms it.
 * On confirmation the chosen ids are written into the series, which is then passed through the
 * launcher registered in onCreate. A RESULT_OK from a later step is sent back up with its data,
 * and this screen finishes. The screen also closes when a group update shows that events can no
 * longer be published.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneSeriesFlow
import com.bellenor.view.helper.ActivityAnimation

class CloneSeriesFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {

    private lateinit var series: EditableSeries

    private inline val cloneFrom: String?
        get() = CloneSeriesFlow.getCloneFrom(intent)

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // With no series in the extras, the rest of onCreate is skipped and the screen closes.
        series = CloneSeriesFlow.getSeries(this) ?: run {
            finish()
            return
        }

        setSubtitle(R.string.group_title_select_subgroups)
        setHasExtendedFab()

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    /**
     * The button is inflated from efab_next into the content_root_view container.
     */
    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? = inflateView(R.id.content_root_view, R.layout.efab_next)

    override fun onExtendedFabClick() {
        val selectedSubgroups = this.selectedSubgroups

        // With nothing selected, the click does nothing: the series is left unchanged and no
        // screen opens.
        if (selectedSubgroups.isNotEmpty()) {
            // This replaces any earlier subgroupIds, including those copied from the source
            // series. Picking subgroups with ids a, b and a again gives the set {a, b}.
            series.subgroupIds = selectedSubgroups.map { it.id }.toSet()
            val intent = CloneSeriesFlowSelectGroupMembersActivity.createIntent(this, series, cloneFrom)
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        }
    }

    /**
     * The base class handles the update first. Finishing without setResult leaves the caller with
     * RESULT_CANCELED.
     */
    override fun onGroupUpdated(mainGroupSummary: MainGroupSummary) {
        super.onGroupUpdated(mainGroupSummary)
        if (!mainGroupSummary.group.canPublishEvents) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, series: EditableSeries, cloneFrom: String?): Intent =
            Intent(context, CloneSeriesFlowSelectSubgroupsActivity::class.java).apply {
                CloneSeriesFlow.setSeries(this, series)
                // The clone source id is added only when it is present, so a null value leaves no
                // extra.
                cloneFrom?.let { CloneSeriesFlow.setCloneFrom(this, it) }
                putExtra("group_gid", series.groupId)
            }
    }
}
