/*
 * Runs the first step of event creation. It filters the inherited top-level group list, and a
 * click sends the chosen group's ids and counts to bellenor-type selection for
 * REQUEST_CREATE_BELLENOR. Any RESULT_OK that returns under one of its five request codes is
 * passed to this screen's caller with its data, and the screen finishes, which closes the flow
 * from its root.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

/**
 * Entry point of event creation. It lists only groups that can publish events and hands the chosen
 * group to bellenor-type selection.
 */
class CreateEventFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {

    override val emptyStateTitle: String get() = getString(R.string.compose_empty_state_no_groups)

    override val emptyStateMessage: String get() = getString(R.string.compose_event_empty_states_description)

    /**
     * Main-group and subgroup items are judged only by their group's flag, so a subgroup item is
     * shown only when its group can publish.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem) = groupItem.group.canPublishEvents

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result carrying one of the five listed codes closes this screen; any
            // other code leaves it open.
            when (requestCode) {
                REQUEST_SELECT_MAIN_OR_SUBGROUPS, REQUEST_SELECT_SUBGROUPS, REQUEST_SELECT_CONTACTS, REQUEST_SELECT_MEMBERS, REQUEST_CREATE_BELLENOR -> {
                    setResult(resultCode, data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubtitle(R.string.select_groups)
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // subgroupGid is set only for a subgroup item and subgroupsCount only for a main item,
        // otherwise 0; for example, a main group with 3 subgroups passes null and 3, while a
        // subgroup item passes its id and 0.
        val flowIntent = CreateEventFlowSelectBellenorTypeActivity.createIntent(
            context = this,
            groupGid = groupItem.groupId,
            subgroupGid = (groupItem as? UiSubgroupSummaryItem)?.subgroup?.id,
            subgroupsCount = (groupItem as? UiMainGroupSummaryItem)?.subgroups?.size ?: 0,
            canPublishEvents = groupItem.group.canPublishEvents
        )
        // The optional "entrance" extra is forwarded so the later steps see the same value.
        intent.getStringExtra("entrance")?.let { flowIntent.putExtra("entrance", it) }
        ActivityAnimation.startFlowActivityForResult(this, flowIntent, REQUEST_CREATE_BELLENOR)
    }

    companion object {

        private const val REQUEST_SELECT_MAIN_OR_SUBGROUPS = 3001
        private const val REQUEST_SELECT_SUBGROUPS = 3002
        private const val REQUEST_SELECT_CONTACTS = 3003
        private const val REQUEST_SELECT_MEMBERS = 3004
        private const val REQUEST_CREATE_BELLENOR = 3005

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CreateEventFlowSelectTopLevelGroupActivity::class.java).apply {
                putExtra("allow_creation", true)
            }
        }
    }

}
