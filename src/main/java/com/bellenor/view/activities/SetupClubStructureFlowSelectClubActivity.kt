/*
 * Reuses the top-level group list so the user can choose a club whose settings they may manage.
 * The chosen club's details screen is opened with its subgroup screen on top. An optional title
 * passed in the intent replaces the screen title and also adds a subgroup-selection subtitle.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem

class SetupClubStructureFlowSelectClubActivity : TopLevelGroupsActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun createIntent(context: Context, title: String?) = Intent(context, SetupClubStructureFlowSelectClubActivity::class.java).also { intent ->
            title?.let { intent.putExtra(EXTRA_TITLE, it) }
        }
    }

    override val emptyStateTitle: String get() = getString(R.string.compose_empty_state_no_groups)
    override val emptyStateMessage: String? = null

    /**
     * Only main-group items whose group is a club and grants MANAGE_SETTINGS pass. Any other item
     * type gives null, which compares unequal to true.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean =
        (groupItem as? UiMainGroupSummaryItem)?.run { group.isClub && group.hasPermission(GroupPermission.MANAGE_SETTINGS)} == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_TITLE)?.let { title ->
            setTitle(title)
            setSubtitle(R.string.select_groups)
        }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // The details screen starts first, without animation, so it sits beneath the subgroup
        // screen. Finishing removes this picker from the back stack.
        startActivity(GroupDetailsActivity.createIntent(this, groupItem.groupId, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        })
        startActivity(ComposeHostActivity.createIntent(this, BellenorRoute.ViewSubgroups(groupItem.groupId, true)))
        finish()
    }
}
