/*
 * Lets the user pick a top-level group to add members or admins to. It then opens that group's
 * details screen without animation, stacks the members screen on top and closes itself. The admin
 * flag from the launch intent decides which permission a group must grant to be listed, and
 * whether the members screen opens on its admin tab.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.bellenor.R

class AddMembershipFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {
    /**
     * Resolved once from the intent extra: admins need MANAGE_ADMINS, and otherwise MANAGE_MEMBERS
     * is enough.
     */
    private val permission by lazy {
        if (isAdmin) {
            GroupPermission.MANAGE_ADMINS
        } else {
            GroupPermission.MANAGE_MEMBERS
        }
    }
    private val isAdmin: Boolean
        get() = intent.getBooleanExtra(EXTRA_ADMIN, false)

    override val emptyStateTitle: String
        get() = getString(R.string.compose_empty_state_no_groups)

    override val emptyStateMessage: String?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigationTitle = intent.getStringExtra(EXTRA_TITLE)
        if (navigationTitle != null) {
            title = navigationTitle
            setSubtitle(R.string.select_groups)
        }
    }

    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        // Subgroups are excluded, so only main groups where the current permission is held can be
        // chosen.
        return groupItem is UiMainGroupSummaryItem && groupItem.group.hasPermission(permission)
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // Open the group details silently underneath the members screen.
        val groupDetailsIntent = GroupDetailsActivity.createIntent(this, groupItem.groupId, null)
        groupDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(groupDetailsIntent)
        val intent = GroupMembersActivity.createIntent(this, groupItem.groupId, null).apply {
            putExtra("select_admin_tab", isAdmin)
            // Forwards the caller's entrance extra unchanged, and is skipped when the launching
            // intent has none.
            this@AddMembershipFlowSelectTopLevelGroupActivity.intent.getStringExtra("entrance")?.let {
                putExtra("entrance", it)
            }
        }
        startActivity(intent)
        // Finishing removes this picker, so going back from the members screen lands on the group
        // details.
        finish()
    }

    companion object {
        private const val EXTRA_ADMIN = "admin"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun createIntent(context: Context, isAdmin: Boolean, title: String?): Intent {
            return Intent(context, AddMembershipFlowSelectTopLevelGroupActivity::class.java).apply {
                putExtra(EXTRA_ADMIN, isAdmin)
                // A null title leaves the extra out, so onCreate keeps the default title and sets
                // no subtitle.
                if (title != null) {
                    putExtra(EXTRA_TITLE, title)
                }
            }
        }
    }
}
