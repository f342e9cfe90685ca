/*
 * Lets the user pick a top-level group for a new fundraising campaign, then hands off to the first
 * settings step. Only main group items count as valid. On a click, a user who may create campaigns
 * gets a copy of the incoming intent, extended with the group id and, in duplicate mode, a cleaned
 * clone request, started through `launcher`. A successful result is passed back and this screen
 * closes. Other users are offered a chat tip to the group contact person if chat is possible,
 * otherwise a no-permission alert, and both launchers are registered in onCreate before any click.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.bellenor.R
import com.bellenor.view.actions.TipFundraisingAction
import com.bellenor.view.actions.TipGroupContactPersonAction
import com.bellenor.view.activities.TopLevelGroupsActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.dialogs.ActionDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.FrcPermissionHelper
import com.bellenor.view.helper.HelpCenter

class CampaignCreateFlowSelectTopLevelGroupActivity : TopLevelGroupsActivity() {
    /**
     * Starts step 1; only RESULT_OK passes data back and finishes, so any other result leaves the
     * user on the group list.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var tipLauncher: ActivityResultLauncher<Intent>

    /**
     * Both are read once in onCreate; cloneFrom stays null unless createIntent was given a clone.
     */
    private var campaignTemplate: CampaignTemplate? = null
    private var cloneFrom: Campaign? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSubtitle(R.string.general_title_select_group)

        val intent = getIntent()
        campaignTemplate = CreateCampaignFlow.getCampaignTemplate(intent)
        // Unlike the template, the clone source is read through the activity rather than the local
        // intent.
        cloneFrom = CreateCampaignFlow.getCloneFrom(this)

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The step result data is forwarded unchanged to this screen's caller.
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
        // Returning from the tip flow closes this screen
        tipLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for every result code of the tip flow, including cancel; RESULT_FIRST_USER lets
            // the caller tell this apart from a finished campaign (RESULT_OK).
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }

    override val emptyStateTitle: String? get() = getString(R.string.compose_empty_state_no_groups)

    override val emptyStateMessage: String? get() = getString(R.string.fc_compose_empty_states_description)

    /**
     * Subgroup items and any other summary types are rejected.
     */
    override fun isValidGroup(groupItem: UiGroupSummaryItem): Boolean = groupItem is UiMainGroupSummaryItem

    override fun onGroupClick(groupItem: UiGroupSummaryItem) {
        if (FrcPermissionHelper.canCreate(groupItem.group)) {
            // Copying the incoming intent carries the template, country code, clone source and
            // allow_creation extras into step 1.
            val intent = Intent(getIntent())
            intent.setClass(this, CampaignCreateFlowStep1Activity::class.java)
            CreateCampaignFlow.setGroupGid(intent, groupItem.groupId)
            cloneFrom?.let {
                // The clone is applied only in DUPLICATE mode; if getCleanRequestForClone returns
                // null, no "editable_campaign" extra is set and step 1 builds a blank campaign.
                if (CreateCampaignFlow.getMode(intent) == CreateCampaignFlow.Mode.DUPLICATE) {
                    val cloned = CreateCampaignFlow.getCleanRequestForClone(it, campaignTemplate, groupItem.groupId)
                    if (cloned != null) {
                        intent.putExtra("editable_campaign", cloned)
                    }
                }
            }
            ActivityAnimation.startFlowActivity(this, launcher, intent)
        } else {
            val group = groupItem.group
            // Whether the group can start a chat decides between offering a tip and a plain alert.
            if (group.canStartChat()) {
                ActionDialog.Builder(this)
                        .setTitle(R.string.create_modal_fc_title)
                        .setMessage(getString(R.string.fc_compose_tip_group_contact_person_description, group.name))
                        .setPositiveButton(R.string.general_tip_group_contact_person, DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is dismissed before the chat action starts.
                            onTipGroupContactPerson(groupItem.group)
                        })
                        .setNegativeButton(R.string.general_action_cancel, null)
                        .show()
            } else {
                MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.create_modal_fc_title)
                        .setMessage(getString(R.string.fc_compose_no_permission_alert_description, group.name))
                        .setPositiveButton(R.string.general_close, null)
                        .show()
            }
        }
    }

    private fun onTipGroupContactPerson(group: Group) {
        // The prefilled message includes the group name and the help centre campaign link.
        val text = getString(R.string.fc_tip_admin_default_text, group.name, HelpCenter.campaignUrl)
        val action = TipGroupContactPersonAction(this, group.id, group.contactPersonId, text, ChatMessageType.TEXT, TipFundraisingAction(group.id))
        // The `!!` assumes execute always hands back an intent; a null one would throw here.
        action.execute { intent ->
            ActivityAnimation.startFlowActivity(this, tipLauncher, intent!!)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, template: CampaignTemplate?, countryCode: String?, clone: Campaign? = null): Intent {
            // An explicit countryCode wins over the clone's; for example, null plus a clone with
            // "GBR" gives "GBR", which later routes step 1 to the UK step 2.
            val cc = countryCode ?: clone?.countryCode

            return Intent(context, CampaignCreateFlowSelectTopLevelGroupActivity::class.java).also { intent ->
                intent.putExtra("allow_creation", true)
                CreateCampaignFlow.setCampaignTemplate(intent, template)
                CreateCampaignFlow.setCountryCode(intent, cc)
                // The clone extra is only written when a clone is given, so getCloneFrom later
                // yields null otherwise.
                clone?.let { CreateCampaignFlow.setCloneFrom(intent, it) }
            }
        }
    }
}
