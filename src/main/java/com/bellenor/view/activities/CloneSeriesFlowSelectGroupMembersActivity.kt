/*
 * Member-selection step when cloning a series. The first createIntent copies the source series
 * into an editable one, may take the start time from an optional bellenor and stores that
 * bellenor's membership recipients. The second createIntent builds on the recipient-selection
 * intent with the series' group and subgroups, and attaches the series and the clone source.
 * onCreated reads the series back and keeps the passed members until the first group update
 * applies them. The button writes the selected members into the series and opens the series editor
 * in create mode, relaying an OK result back up.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.series.clone
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.ui.navigation.getStringArrayListSmart
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneSeriesFlow
import com.bellenor.view.helper.ActivityAnimation

@StabilityInferred(parameters = 0)
class CloneSeriesFlowSelectGroupMembersActivity : SelectGroupRecipientsActivity() {

    companion object {
        fun createIntent(context: Context, bellenor: Bellenor?, series: Series): Intent {
            // The editable copy is filled from the source series, so its fields start equal to the
            // original's.
            val editableSeries = EditableSeries().clone(series)
            // The clone keeps the series' own start time. It only takes the bellenor's start time
            // when a bellenor is given and has not expired.
            if (bellenor != null && !bellenor.isExpired) {
                editableSeries.startTime = bellenor.startTime
            }
            // The source series id becomes the clone source.
            val intent = createIntent(context, editableSeries, series.id)
            if (bellenor != null) {
                // Only MEMBERSHIP respondents are kept. For example, two membership respondents
                // and one of another type give a list of two gids.
                val list = ArrayList(bellenor.respondents.filter { it.recipientType == BellenorRecipientType.MEMBERSHIP })
                // Stored only when a bellenor is given; otherwise nothing is preselected.
                intent.putStringListSmart("membership_gids", ArrayList(list.map { it.recipientId }))
            }
            return intent
        }

        fun createIntent(context: Context, series: EditableSeries, cloneFrom: String?): Intent {
            val groupId = series.groupId
            val subgroupIds = series.subgroupIds
            // An empty subgroup set is passed as null rather than as an empty list.
            val subgroupIdsList = if (subgroupIds.isEmpty()) null else ArrayList(subgroupIds)
            val intent = SelectGroupRecipientsActivity.createIntent(
                context,
                CloneSeriesFlowSelectGroupMembersActivity::class.java,
                groupId,
                subgroupIdsList,
            )
            CloneSeriesFlow.setSeries(intent, series)
            // With a null cloneFrom the clone-source extra is left unset.
            if (cloneFrom != null) {
                CloneSeriesFlow.setCloneFrom(intent, cloneFrom)
            }
            return intent
        }
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var series: EditableSeries

    /**
     * Holds the preselected member gids until the group has loaded, then is cleared.
     */
    private var pendingSelectedMembers: ArrayList<String>? = null

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_next)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Without a series the screen closes before anything else is set up, including the
        // launcher.
        series = CloneSeriesFlow.getSeries(this) ?: run {
            finish()
            return
        }
        pendingSelectedMembers = intent.getStringArrayListSmart("membership_gids")
        setHasExtendedFab()
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
        }
    }

    override fun onGroupPostUpdate(group: Group) {
        super.onGroupPostUpdate(group)
        // Applied only on the first group update after creation. Clearing the value afterwards
        // keeps later updates from overwriting the user's own selection.
        val pendingSelectedMembers = pendingSelectedMembers
        if (pendingSelectedMembers != null) {
            setMembersSelected(pendingSelectedMembers)
            this.pendingSelectedMembers = null
        }
    }

    /**
     * Always returns true, so guardians are excluded for the base class on this screen.
     */
    override fun isGuardiansExcluded(): Boolean {
        return true
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    private fun eNext() {
        val memberGids = getSelectedMemberGids()
        // The selection must be non-null here; a null result throws a NullPointerException.
        series.respondentIds = memberGids!!
        val intent = SeriesEditActivity.createCreateIntent(this, series)
        // Carries the clone source forward to the editor, even when it is null.
        val cloneFrom = CloneSeriesFlow.getCloneFrom(this.intent)
        CloneSeriesFlow.setCloneFrom(intent, cloneFrom)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }
}
