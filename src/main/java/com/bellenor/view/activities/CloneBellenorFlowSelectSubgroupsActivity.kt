/*
 * Lets the user pick subgroups of the bellenor's group during a clone flow, writes their ids into
 * the bellenor's recipients and moves on to recipient selection. The bellenor and clone-from value
 * travel in the intent: createIntent stores them and onCreate and the FAB click read them back.
 * The launcher registered in onCreate turns a RESULT_OK from the next screen into this screen's
 * own result and closes it, so success passes back up the flow.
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
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.helper.ActivityAnimation

class CloneBellenorFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {
    private lateinit var bellenor: EditableBellenor

    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no bellenor in the intent this screen closes at once; the return skips the rest of
        // onCreate so the lateinit bellenor is never read.
        bellenor = CloneBellenorFlow.getBellenor(this) ?: run {
            finish()
            return
        }

        // Registered in onCreate, which is early enough for an activity result launcher; any
        // result other than RESULT_OK leaves this screen open.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Success of the flow.
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

        // Only availability bellenors change the title; other types keep the inherited one.
        if (bellenor.type == BellenorType.AVAILABILITY) {
            setTitle(R.string.event_duplicate_ar_title)
        }
        setSubtitle(R.string.group_title_select_subgroups)
        setHasExtendedFab()
    }

    override fun onGroupUpdated(summary: MainGroupSummary) {
        super.onGroupUpdated(summary)

        // Closes the screen whenever the refreshed group can no longer publish events.
        if (!summary.group.canPublishEvents) finish()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateView(R.id.content_root_view, R.layout.efab_next)
    }

    override fun onExtendedFabClick() {
        val selectedSubgroups = selectedSubgroups
        // With nothing selected the click does nothing.
        if (selectedSubgroups.isNotEmpty()) {
            // toSet collapses repeated ids, so subgroups with ids a, a and b give {a, b}.
            val subgroupIds = selectedSubgroups.map { it.id }.toSet()
            // Existing recipients are copied with the new id set; if there are none, a new
            // Recipients is built from it.
            bellenor.recipients = bellenor.recipients?.copy(subgroupIds) ?: EditedBellenor.Recipients(subgroupIds)

            val cloneFrom = CloneBellenorFlow.getCloneFrom(intent)

            val appliedIntent = CloneBellenorFlowSelectGroupRecipientsActivity.createIntent(this@CloneBellenorFlowSelectSubgroupsActivity, bellenor, cloneFrom)
            ActivityAnimation.startFlowActivity(this@CloneBellenorFlowSelectSubgroupsActivity, launcher, appliedIntent)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            bellenor: EditableBellenor,
            cloneFrom: String?,
        ): Intent {
            return SubgroupsActivity.createIntent(context, CloneBellenorFlowSelectSubgroupsActivity::class.java, bellenor.groupId).also {
                CloneBellenorFlow.setBellenor(it, bellenor)
                CloneBellenorFlow.setCloneFrom(it, cloneFrom)
                // The group id is also put under group_gid, in addition to the id passed to
                // SubgroupsActivity.createIntent.
                it.putExtra("group_gid", bellenor.groupId)
            }
        }
    }
}
