/*
 * Lets the user pick a group from the top-level list and returns it to the caller as a group path
 * plus name. Every group is accepted. A main group with visible subgroups opens the sub-level
 * screen, and an OK result from there is relayed unchanged. Any other group finishes this screen
 * immediately with its own result.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.model.pojo.GroupPath
import com.bellenor.bellenor.R
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.view.helper.ActivityAnimation

class SelectTopLevelGroupActivity : TopLevelGroupsActivity() {
    /**
     * This is registered in onCreate because result launchers must be registered before the
     * activity starts.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A selection made in the sub-level screen is passed straight back to the caller
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
    }

    override val emptyStateTitle: String get() {
        return getString(R.string.compose_empty_state_no_groups)
    }

    override val emptyStateMessage: String? get() {
        return null
    }

    /**
     * No group is filtered out of the list.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        return true
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // Main groups with visible subgroups drill down instead of returning, so the result comes
        // from the sub-level screen.
        if (groupItem.isMainGroupWithVisibleSubgroups()) {
            val nextLevelIntent: Intent = createSubLevelIntent(groupItem)
            ActivityAnimation.startFlowActivity(this, launcher, nextLevelIntent)
            return
        }
        val returnToCaller: Intent = Intent(intent)
            .putExtra("result_group_path", GroupPath(groupItem.groupId, (groupItem as? UiSubgroupSummaryItem)?.subgroup?.id))
        val selectedGroup = groupItem.group
        // The name extra is added only when the item carries a group, so callers must handle it
        // being absent.
        if (selectedGroup != null) {
            returnToCaller.putExtra("result_group_name", selectedGroup.name)
        }
        setResult(RESULT_OK, returnToCaller)
        finish()
    }

    private fun createSubLevelIntent(groupItem: UiGroupSummaryItem): Intent {
        // This screen's launching intent is passed along with the group id.
        return SelectSubLevelGroupActivity.createIntent(this, intent, groupItem.groupId)
    }
}
