/*
 * Lets the user choose whether a cloned bellenor goes to the whole main group or to chosen
 * subgroups, as one step of the clone flow. onCreate reads the bellenor from the flow and sets
 * titles and texts by its type. Each choice forwards the bellenor and the clone source id to the
 * next screen through one shared launcher. An OK result from that screen is relayed back, so the
 * chain closes step by step.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.helper.ActivityAnimation

class CloneBellenorFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {

    /**
     * Set in onCreate only after the null check; both click handlers read it.
     */
    private lateinit var bellenor: EditableBellenor

    /**
     * One launcher serves both choices; it is registered in onCreate, before the activity starts,
     * as the result API requires.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bellenor = CloneBellenorFlow.getBellenor(this)
        // Without a bellenor there is nothing to clone, so the step closes at once; the return also
        // skips the lateinit fields, which are only set past this check.
        if (bellenor == null) {
            finish()
            return
        }
        this.bellenor = bellenor

        // Availability bellenors get their own wording; every other type uses the event texts.
        if (bellenor.type == BellenorType.AVAILABILITY) {
            setTitle(R.string.event_duplicate_ar_title)
            setHeaderText(getString(R.string.bellenor_invite_create_ar_in))
            setMainGroupDescription(getString(R.string.bellenor_invite_to_ar_main_group_description))
            setSubgroupsDescription(getString(R.string.bellenor_invite_to_ar_subgroups_description))
        } else {
            setTitle(R.string.event_duplicate_navigtaion_title)
            setHeaderText(getString(R.string.bellenor_invite_create_event_in))
            setMainGroupDescription(getString(R.string.bellenor_invite_to_event_main_group_description))
            setSubgroupsDescription(getString(R.string.bellenor_invite_to_event_subgroups_description))
        }

        // When the next step of the flow completes, pass its result back and close this step too
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onMainGroupClick() {

        // Here intent is still the activity's own, carrying the source id set by createIntent; the
        // local below shadows it only afterwards.
        val cloneFrom = CloneBellenorFlow.getCloneFrom(intent)
        val intent = CloneBellenorFlowSelectGroupRecipientsActivity.createIntent(this, bellenor, cloneFrom)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    override fun onSubgroupsClick() {

        val cloneFrom = CloneBellenorFlow.getCloneFrom(intent)
        // Same path as the main-group choice; only the next screen differs.
        val intent = CloneBellenorFlowSelectSubgroupsActivity.createIntent(this, bellenor, cloneFrom)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, bellenor: EditableBellenor, cloneFrom: String?): Intent {
            val intent = Intent(context, CloneBellenorFlowSelectMainOrSubgroupsActivity::class.java)
            CloneBellenorFlow.setBellenor(intent, bellenor)
            CloneBellenorFlow.setCloneFrom(intent, cloneFrom)
            // The group id travels under this key as well as inside the stored bellenor.
            intent.putExtra("group_gid", bellenor.groupId)
            return intent
        }
    }
}
