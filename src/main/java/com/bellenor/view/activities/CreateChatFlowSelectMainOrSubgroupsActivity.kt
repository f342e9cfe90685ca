/*
 * Chooses between the main group and its subgroups while creating a chat. Both choices pass on the
 * flow's intent extras through CreateChatFlow.copy and start the next step through one shared
 * launcher. An OK result from either step is passed back and closes this screen too.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CreateChatFlow
import com.bellenor.view.helper.ActivityAnimation
import unnamed.PathAndIntentHelpers

class CreateChatFlowSelectMainOrSubgroupsActivity : SelectMainOrSubgroupsActivity() {
    companion object {
        fun createIntent(context: Context, groupGid: String?): Intent {
            val intent = PathAndIntentHelpers.checkedIntentWithExtra(context, context, CreateChatFlowSelectMainOrSubgroupsActivity::class.java, "group_gid", groupGid)
            return intent
        }
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * The invite note does not apply when creating a chat, so it stays hidden.
     */
    override val isInviteNoteVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the header and the two option descriptions with chat-specific text after the
        // base class has set up the view.
        setHeaderText(null)
        setMainGroupDescription(getString(R.string.chat_group_filter_main_group_description))
        setSubgroupsDescription(getString(R.string.chat_group_filter_subgroups_description))
        // The launcher is registered during creation, before any click can start a flow step.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onMainGroupClick() {
        // A null subgroup list opens people selection for the main group.
        val intent = CreateChatFlowSelectGroupPeopleActivity.createIntent(this, groupGid, null)
        CreateChatFlow.copy(getIntent(), intent)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    override fun onSubgroupsClick() {
        // The subgroups path adds a subgroup selection step before people selection.
        val intent = CreateChatFlowSelectSubgroupsActivity.createIntent(this, groupGid)
        CreateChatFlow.copy(getIntent(), intent)
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }
}
