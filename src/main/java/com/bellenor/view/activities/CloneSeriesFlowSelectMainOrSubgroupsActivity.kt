/*
 * Lets the user send a cloned series either to the whole main group or to chosen subgroups, then
 * passes the series on to the next step. onCreate reads the series from the intent extras through
 * CloneSeriesFlow and registers one launcher. Both choices start their next screen through that
 * launcher. When any later step returns RESULT_OK, its data is copied into this screen's result
 * and this screen finishes, so the whole chain closes back to where the flow began.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneSeriesFlow
import com.bellenor.view.helper.ActivityAnimation

class CloneSeriesFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {

    private lateinit var series: EditableSeries

    /**
     * This is read from the intent on every access rather than stored, so it always matches
     * whatever createIntent put there.
     */
    private val cloneFrom: String?
        get() = CloneSeriesFlow.getCloneFrom(intent)

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extras hold no series, the screen closes at once, and the return skips the header
        // text and the launcher setup.
        series = CloneSeriesFlow.getSeries(this) ?: run {
            finish()
            return
        }

        setHeaderText(getString(R.string.bellenor_invite_create_event_in))

        setMainGroupDescription(getString(R.string.bellenor_invite_to_event_main_group_description))
        setSubgroupsDescription(getString(R.string.bellenor_invite_to_event_subgroups_description))

        // Results other than RESULT_OK, such as going back, leave this screen open so the user can
        // choose again.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    /**
     * The series is forwarded exactly as received, so its existing subgroupIds are kept.
     */
    override fun onMainGroupClick() {
        val intent = CloneSeriesFlowSelectGroupMembersActivity.createIntent(this, series, cloneFrom)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    override fun onSubgroupsClick() {
        val intent = CloneSeriesFlowSelectSubgroupsActivity.createIntent(this, series, cloneFrom)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }


    companion object {
        @JvmStatic
        fun createIntent(context: Context, series: EditableSeries, cloneFrom: String?): Intent =
            Intent(context, CloneSeriesFlowSelectMainOrSubgroupsActivity::class.java).apply {
                CloneSeriesFlow.setSeries(this, series)
                cloneFrom?.let { CloneSeriesFlow.setCloneFrom(this, it) }
                // This puts the value of series.groupId as it is at the time of the call.
                putExtra("group_gid", series.groupId)
            }
    }
}
