/*
 * Lets the user pick a group so a tip message can be sent to that group's contact person. It opens
 * SendTipMessageActivity for the chosen group and closes itself once that flow reports success.
 * The message arrives through createIntent and is kept in the message field for every click;
 * without a non-empty message the activity finishes at once. The group list comes from
 * TopLevelGroupsActivity, narrowed by isValidGroup.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation

class TipGroupContactPersonSelectGroupActivity : TopLevelGroupsActivity() {

    private var message: String? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.general_title_select_group)
        // Registered in onCreate so it exists before any click can launch the send flow; only
        // RESULT_OK closes this screen, and other results leave the list visible.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                finish()
            }
        }
        message = intent.getStringExtra(EXTRA_MESSAGE)
        // createIntent omits the extra for null or empty text, so both cases land here and end the
        // activity.
        if (message.isNullOrEmpty()) {
            finish()
        }
    }

    override val emptyStateTitle: String get() {
        return getString(R.string.compose_empty_state_no_groups)
    }

    override val emptyStateMessage: String? get() {
        return null
    }

    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
        // Only main groups qualify, and only when Me.test returns false for their contact person
        // id.
        return groupItem is UiMainGroupSummaryItem && !Me.test(groupItem.group.contactPersonId)
    }

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        if (groupItem.group.canStartChat()) {
            val intent = SendTipMessageActivity.createIntent(this, groupItem.groupId, groupItem.group.contactPersonId, message, ChatMessageType.TEXT)
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        } else {
            // Groups that cannot start a chat get an alert that names the group, instead of the
            // send flow.
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.chat_new_message_age_limit_empty_state_title)
                .setMessage(getString(R.string.chat_new_message_age_limit_empty_state_description, groupItem.group.name))
                .setPositiveButton(R.string.general_ok, null)
                .show()
        }
    }

    companion object {
        private const val EXTRA_MESSAGE = "extra_message"

        fun createIntent(context: Context, message: String?): Intent {
            val intent = Intent(context, TipGroupContactPersonSelectGroupActivity::class.java)
            if (!message.isNullOrEmpty()) {
                intent.putExtra(EXTRA_MESSAGE, message)
            }
            return intent
        }
    }
}
