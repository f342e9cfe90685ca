package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.model.GroupActivity
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.clone
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.helper.ActivityAnimation

/**
 * Activity to launch the flow of choosing a new group to clone an event or availability block.
 *
 *
 * If flow run path branches off to subgroup selection case (1), these steps are required:
 * `CloneBellenorFlowSelectTopLevelGroupActivity -> CloneBellenorFlowSelectSubgroupsActivity -> CloneBellenorFlowSelectGroupRecipientsActivity -> ...`.
 *
 *
 * If a top-level group is selected without sub groups, the next step will be case (2):
 * `CloneBellenorFlowSelectTopLevelGroupActivity -> CloneBellenorFlowSelectGroupRecipientsActivity -> ...`.
 */
class CloneBellenorFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {
    private lateinit var bellenor: EditableBellenor

    private lateinit var launcher: ActivityResultLauncher<Intent>

    private val cloneFrom: String?
        get() = CloneBellenorFlow.getCloneFrom(intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bellenor = CloneBellenorFlow.getBellenor(this) ?: run {
            finish()
            return
        }

        if (bellenor.type == BellenorType.AVAILABILITY) {
            setTitle(R.string.event_duplicate_ar_title)
        }
        setSubtitle(R.string.select_groups)

        // Only RESULT_OK is forwarded and closes this screen, so a finished flow closes every
        // step. A cancel from a later step leaves group selection open.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Success of the flow.
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    /**
     * Only groups the user can publish events in count as valid.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        return groupItem.group.canPublishEvents
    }

    override val emptyStateTitle: String? get() {
        return getString(R.string.compose_empty_state_no_groups)
    }

    override val emptyStateMessage: String? get() {
        return getString(R.string.compose_event_empty_states_description)
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        // A bellenor with match info cannot go to a group whose activity has no match support. In
        // that case a dialog is shown and the bellenor's groupId stays unchanged.
        val isMatch = GroupActivity.isMatchEnabled(groupItem.group.activity)
        if (bellenor.matchInfo != null && !isMatch) {
            val activityName = GroupActivity.getName(this, groupItem.group.activity)
            showMatchEventNotSupportDialog(groupItem.group.name, activityName)
            return
        }
        // The group is set before branching, so every next step receives it.
        bellenor.groupId = groupItem.groupId
        // If the user can publish in the main group, the next screen offers the main group or its
        // subgroups. Otherwise only subgroup selection follows.
        if (groupItem.isMainGroupWithVisibleSubgroups()) {
            if (groupItem.group.canPublishEvents) {
                // CloneBellenorFlowSelectMainOrSubgroupsActivity -> ...
                val appliedIntent = CloneBellenorFlowSelectMainOrSubgroupsActivity.createIntent(
                    this@CloneBellenorFlowSelectTopLevelGroupActivity,
                    bellenor,
                    cloneFrom,
                )
                ActivityAnimation.startFlowActivity(this@CloneBellenorFlowSelectTopLevelGroupActivity, launcher, appliedIntent)
                return
            }
            // CloneBellenorFlowSelectSubgroupsActivity -> CloneBellenorFlowSelectGroupRecipientsActivity -> ...
            val appliedIntent = CloneBellenorFlowSelectSubgroupsActivity.createIntent(
                this@CloneBellenorFlowSelectTopLevelGroupActivity,
                bellenor,
                cloneFrom,
            )
            ActivityAnimation.startFlowActivity(this@CloneBellenorFlowSelectTopLevelGroupActivity, launcher, appliedIntent)
        } else {
            // A subgroup listed at top level presets the recipients to that one subgroup, so
            // subgroup selection is skipped.
            if (groupItem is UiSubgroupSummaryItem) {
                // top-level subgroup instead of a group in this case
                bellenor.recipients = bellenor.recipients?.copy(setOf(groupItem.subgroup.id)) ?: EditedBellenor.Recipients(setOf(groupItem.subgroup.id))
            }
            // CloneBellenorFlowSelectGroupRecipientsActivity -> ...
            val appliedIntent = CloneBellenorFlowSelectGroupRecipientsActivity.createIntent(
                this@CloneBellenorFlowSelectTopLevelGroupActivity,
                bellenor,
                cloneFrom,
            )
            ActivityAnimation.startFlowActivity(this, launcher, appliedIntent)
        }
    }

    private fun showMatchEventNotSupportDialog(groupName: String?, activityName: String?) {
        // When the activity name is null or empty, a message without it is used.
        val message = if (TextUtils.isEmpty(activityName)) {
            getString(R.string.match_event_type_not_supported_yet, groupName)
        } else {
            getString(R.string.match_event_type_not_supported_content, groupName, activityName)
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.match_event_type_not_supported)
            .setMessage(message)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    companion object {
        fun createIntent(
            context: Context,
            bellenor: Bellenor,
        ): Intent {
            return Intent(context, CloneBellenorFlowSelectTopLevelGroupActivity::class.java)
                .putExtra("allow_creation", false)
                .also {
                    // The editable copy is cloned as new, and the source bellenor's id travels
                    // separately as the clone-from value. Later steps read both from the intent.
                    val clonedBellenor = EditableBellenor().clone(bellenor)
                    CloneBellenorFlow.setBellenor(it, clonedBellenor)
                    CloneBellenorFlow.setCloneFrom(it, bellenor.id)
                }
        }
    }
}
