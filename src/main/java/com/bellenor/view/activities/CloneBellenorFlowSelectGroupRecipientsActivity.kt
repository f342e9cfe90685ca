package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.helper.ActivityAnimation

/**
 * Recipient step of the clone flow: the floating button leads on to the edit screen.
 */
class CloneBellenorFlowSelectGroupRecipientsActivity : BellenorSelectGroupRecipientsActivity() {

    private lateinit var bellenor: EditableBellenor

    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.layout.efab_next)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        val bellenor =  CloneBellenorFlow.getBellenor(this)
        // Without a bellenor there is nothing to clone, so the step closes at once; the return also
        // skips the lateinit fields, which are only set past this check.
        if (bellenor == null) {
            finish()
            return
        }
        this.bellenor = bellenor

        if (bellenor.type == BellenorType.AVAILABILITY) {
            setTitle(R.string.event_duplicate_ar_title)
        }

        setHasExtendedFab()

        // When the next step of the flow completes, pass its result back and close this step too
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onExtendedFabClick() {
        // Runs before the intent is built, so the bellenor carried forward is the filled one.
        fillBellenor(bellenor)

        val intent = BellenorEditActivity.createIntent(this, bellenor).also {
            // Copies cloneFrom from this activity's intent onto the edit screen's intent, so each
            // step of the flow keeps it.
            CloneBellenorFlow.setCloneFrom(it, CloneBellenorFlow.getCloneFrom(this.intent))
        }
        ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, bellenor: EditableBellenor, cloneFrom: String?): Intent {
            val groupId = bellenor.groupId
            var subgroupsIds: ArrayList<String>? = null
            bellenor.recipients?.subgroupIds?.let {
                    // An empty subgroup list is passed as null, the same as having no subgroups.
                    if (it.isNotEmpty()) {
                        subgroupsIds = ArrayList(it)
                    }
            }

            val intent = SelectGroupRecipientsActivity.createIntent(context, CloneBellenorFlowSelectGroupRecipientsActivity::class.java, groupId, subgroupsIds)
            CloneBellenorFlow.setBellenor(intent, bellenor)
            CloneBellenorFlow.setCloneFrom(intent, cloneFrom)
            return intent
        }
    }
}
