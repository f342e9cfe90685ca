/*
 * Lists only the main groups whose ids the caller passed in, and a click runs
 * EnableGroupLinkAction for the clicked group. The allowed ids travel through the intent as a
 * string list under EXTRA_VALID_GROUPS. onCreate copies them into validGroups, and isValidGroup
 * then checks each item against that set.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.actions.EnableGroupLinkAction
import java.util.ArrayList
import java.util.HashSet

internal class InviteToSelectGroupActivity : TopLevelGroupsActivity() {

    /**
     * Filled once in onCreate; if the extra is missing it stays empty and no group is valid.
     */
    private val validGroups = HashSet<String>()

    companion object {
        private const val EXTRA_VALID_GROUPS = "valid_groups"

        fun createIntent(context: Context, validGroupGids: ArrayList<String>): Intent {
            val intent = Intent(context, InviteToSelectGroupActivity::class.java)
            return intent.putStringListSmart(EXTRA_VALID_GROUPS, validGroupGids)
        }
    }

    /**
     * Both conditions must hold: a subgroup item whose groupId is in the set still fails because
     * it is not a UiMainGroupSummaryItem.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean = groupItem is UiMainGroupSummaryItem &&
            validGroups.contains(groupItem.groupId)

    override val emptyStateTitle: String get() = getString(R.string.compose_empty_state_no_groups)

    override val emptyStateMessage: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val validGroups = getStringList(EXTRA_VALID_GROUPS)
        // A missing extra leaves the set empty instead of failing.
        if (validGroups != null) {
            this.validGroups.addAll(validGroups)
        }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // Runs the action for the clicked item's group, with "Deep link" and true as fixed
        // arguments.
        val action = EnableGroupLinkAction(this, "Deep link", groupItem.group, true)
        action.execute()
    }
}
