package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.view.helper.ActivityAnimation

/**
 * Chat creation flow step for selecting the subgroups to create a chat with.
 */
class CreateChatFlowSelectSubgroupsActivity : SelectMultipleSubgroupsActivity() {
    /**
     * Registered in onCreate because AndroidX only accepts result registrations made before the
     * activity is started.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSubtitle(R.string.group_title_select_subgroups)
        setHasExtendedFab()

        // Register the launcher and result handler.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Any other result, such as backing out of the next step, keeps this step open so the
            // selection can be changed.
            if (it.resultCode == RESULT_OK) {
                // Propagate a successful result from the rest of the flow and close this step.
                setResult(RESULT_OK, it.data)
                finish()
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateView(R.id.content_root_view, R.layout.efab_next) as ExtendedFloatingActionButton?
    }

    // region Listeners

    override fun onExtendedFabClick() {
        val subgroups = selectedSubgroups
        // With nothing selected the press is ignored, so the next step is never opened with an
        // empty id list.
        if (subgroups.isNotEmpty()) {
            val subgroupGids = ArrayList<String>(subgroups.size)
            subgroups.forEach {
                subgroupGids.add(it.id)
            }
            val intent = CreateChatFlowSelectGroupPeopleActivity.createIntent(this, groupGid, subgroupGids)
            CreateChatFlow.copy(this.intent, intent)
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        }
    }

    // endregion Listeners

    companion object {

        /**
         * Creates the intent that starts this activity for the given group.
         */
        fun createIntent(context: Context, groupGid: String): Intent {
            return SubgroupsActivity.createIntent(context, CreateChatFlowSelectSubgroupsActivity::class.java, groupGid, null)
        }
    }
}
