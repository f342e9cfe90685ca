/*
 * Lets the user pick a group and then starts a flow that messages that group's contact person with
 * a prefilled campaign tip text. The group list keeps only main group items that pass
 * isValidGroup. Clicking a group where a chat cannot be started shows a dialog instead. The result
 * launcher is registered in onCreate and reused by each chat-capable click, so when the started
 * flow returns RESULT_OK this screen passes on that flow's data as its own result and finishes.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.actions.TipFundraisingAction
import com.bellenor.view.actions.TipGroupContactPersonAction
import com.bellenor.view.activities.TopLevelGroupsActivity
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.HelpCenter

@StabilityInferred(parameters = 0)
class CampaignTipSelectGroupActivity : TopLevelGroupsActivity() {
  private lateinit var launcher: ActivityResultLauncher<Intent>

  override val emptyStateTitle: String
    get() = getString(R.string.compose_empty_state_no_groups)

  override val emptyStateMessage: String?
    get() = null

  /**
   * Any item that is not a UiMainGroupSummaryItem is rejected. A main group is kept only when the
   * user lacks MANAGE_SETTINGS on it and the Me.test check on its contact person id is false.
   */
  override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean {
    if (groupItem is UiMainGroupSummaryItem) {
      return !groupItem.group.hasPermission(GroupPermission.MANAGE_SETTINGS) && !Me.test(groupItem.group.contactPersonId)
    }

    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSubtitle(R.string.general_title_select_group)

    // Activity result launchers must be registered before the activity is started, so this happens
    // in onCreate. Any result other than RESULT_OK leaves this screen open so another group can be
    // picked.
    launcher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
    ) { result ->
      if (result.resultCode == RESULT_OK) {
        setResult(RESULT_OK, result.data)
        finish()
      }
    }
  }

  override fun onGroupClick(groupItem: UiGroupSummaryItem) {
    if (groupItem.group.canStartChat()) {
      val url = HelpCenter.campaignUrl
      // The group name and the help center campaign URL fill the two format arguments of the
      // default message.
      val defaultText = getString(R.string.fc_tip_admin_default_text, groupItem.group.name, url)
      // A TipFundraisingAction for the same group is handed to the contact-person action along
      // with the text message. The Intent the action delivers is started through the shared
      // launcher.
      TipGroupContactPersonAction(
        this,
        groupItem.groupId,
        groupItem.group.contactPersonId,
        defaultText,
        ChatMessageType.TEXT,
        TipFundraisingAction(groupItem.groupId),
      ).execute { intent: Intent? ->
        ActivityAnimation.startFlowActivity(this, launcher, intent!!)
      }
    } else {
      // Groups where canStartChat is false get a dialog naming the group, with an OK button that
      // only dismisses it.
      MaterialAlertDialogBuilder(this)
        .setTitle(R.string.chat_new_message_age_limit_empty_state_title)
        .setMessage(getString(R.string.chat_new_message_age_limit_empty_state_description, groupItem.group.name))
        .setPositiveButton(R.string.general_ok, null)
        .show()
    }
  }
}
