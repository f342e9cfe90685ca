/*
 * Lets the user choose, from an allow-list of group ids given by the caller, which group to import
 * members into, then opens ImportFromExcelActivity for it. onCreate loads the ids from
 * createIntent into validGroups, and isValidGroup uses that set to filter the inherited group
 * list. A RESULT_OK from the import is passed back to this activity's caller before it finishes.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R

class UploadMembersSelectGroupActivity : TopLevelGroupsActivity() {

    /**
     * HashSet gives constant-time lookups for each group that isValidGroup checks, and duplicate
     * ids collapse into one entry.
     */
    private val validGroups = HashSet<String>()
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override val emptyStateTitle: String get() {
        return getString(R.string.compose_empty_state_no_groups)
    }

    override val emptyStateMessage: String? get() {
        return null
    }

    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        return groupItem is UiMainGroupSummaryItem && validGroups.contains(groupItem.groupId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the list is absent the set stays empty, so isValidGroup rejects every group.
        getStringList(EXTRA_VALID_GROUPS)?.apply { validGroups.addAll(this) }
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        val intent = ImportFromExcelActivity.createIntent(this, groupItem.groupId)
        launcher.launch(intent)
    }

    companion object {
        private const val EXTRA_VALID_GROUPS = "valid_groups"

        fun createIntent(context: Context, validGroupGids: ArrayList<String>): Intent {
            val intent = Intent(context, UploadMembersSelectGroupActivity::class.java)
            return intent.putStringListSmart(EXTRA_VALID_GROUPS, validGroupGids)
        }
    }
}
