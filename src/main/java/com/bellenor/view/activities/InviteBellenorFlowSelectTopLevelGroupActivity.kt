/*
 * Shows the top-level groups a bellenor can be invited to and sends a click to the next step of
 * the invite flow. The bellenor is read lazily from the intent's large data. Every next screen is
 * started through the launcher registered in onCreate, and its RESULT_OK is forwarded before this
 * screen finishes. A click branches three ways: a main group with visible subgroups opens the
 * main-or-subgroups picker if it can publish events and the subgroup picker if not, and any other
 * item goes straight to recipient selection.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

internal class InviteBellenorFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {

    /**
     * Read on first access, normally the first click; when it is null, onGroupClick returns
     * without doing anything.
     */
    private val bellenor: Bellenor? by lazy { getLargeData("serializable_bellenor") as Bellenor? }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    companion object {

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor?): Intent {
            val intent = Intent(context, InviteBellenorFlowSelectTopLevelGroupActivity::class.java)
            intent.putLargeData("serializable_bellenor", bellenor)
            intent.putExtra("allow_creation", false)
            return intent
        }
    }

    /**
     * Validity depends only on whether the item's group can publish events.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean = groupItem.group.canPublishEvents

    override val emptyStateTitle: String? get() = getString(R.string.compose_empty_state_no_groups)

    /**
     * The empty state gets a title but no message.
     */
    override val emptyStateMessage: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A completed flow step finishes this screen with the same result
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
            }
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        val bellenor = bellenor ?: return
        // For example, a main group with visible subgroups and canPublishEvents true opens the
        // main-or-subgroups picker, while the same group with false opens the plain subgroup
        // picker.
        if (groupItem.isMainGroupWithVisibleSubgroups()) {
            if (groupItem.group.canPublishEvents) {
                val intent =
                    InviteBellenorFlowSelectMainOrSubgroupsActivity.createIntent(this, bellenor, groupItem.groupId)
                ActivityAnimation.startFlowActivity(this, launcher, intent)
            } else {
                val intent =
                    InviteBellenorFlowSelectSubgroupsActivity.createIntent(this, bellenor, groupItem.groupId)
                ActivityAnimation.startFlowActivity(this, launcher, intent)
            }
        } else {
            // A subgroup item gives a one-element list holding its subgroup id, and any other item
            // type gives null.
            val subgroupGids = (groupItem as? UiSubgroupSummaryItem)?.let { arrayListOf(it.subgroup.id) }
            val intent =
                InviteBellenorFlowSelectGroupRecipientsActivity.createIntent(
                    this,
                    bellenor,
                    groupItem.groupId,
                    subgroupGids,
                    true
                )
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        }
    }
}
