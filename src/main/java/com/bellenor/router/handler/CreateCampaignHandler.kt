/*
 * Routes a request to create a fundraising campaign. If Me.supportCampaign(true) fails, it opens
 * the campaign menus screen at once. Otherwise a main-dispatcher coroutine loads the optional
 * group, checks create permission, and picks the next screen from whether a template extra and a
 * group are present. On a permission denial it offers either a dialog to tip the group's contact
 * person through chat or a plain notice. handle returns true before the coroutine finishes.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.router.Route
import com.bellenor.router.startActivity
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.view.actions.TipFundraisingAction
import com.bellenor.view.actions.TipGroupContactPersonAction
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep1Activity
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity
import com.bellenor.view.dialogs.ActionDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.FrcPermissionHelper
import com.bellenor.view.helper.HelpCenter
import com.bellenor.bellenor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateCampaignHandler : BaseCheckGroupRouterHandler() {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // This path skips the group, permission and template checks and opens the menus screen
        // with no group id.
        if (!Me.supportCampaign(true)) {
            val nextIntent = CampaignCreateMenusActivity.createIntent(context)
            nextIntent.startActivity(context, launcher)
            return true
        }

        // Group loading suspends, so the rest runs in a coroutine on the main dispatcher, where
        // dialogs and activity starts can run.
        getScope(context).launch(Dispatchers.Main) {
            val group = loadGroup(intent)
            // A missing group is not a denial: only a loaded group that FrcPermissionHelper
            // rejects stops the flow. The dialogs need a FragmentActivity, so for any other
            // context the flow just ends with nothing shown.
            if (group != null && !FrcPermissionHelper.canCreate(group)) {
                if (context is FragmentActivity) {
                    onNoPermissionToCreateCampaign(context, launcher, group)
                }
                return@launch
            }

            // No template switches to the campaigns tab (in MainActivity only) and opens the menus
            // screen with the group id or null. A template with no group opens top-level group
            // selection with the user's country code. A template with a group opens step 1 of the
            // create flow.
            val nextIntent = when (val template = intent.getLargeData<CampaignTemplate>("serializable_campaign_template")) {
                null -> {
                    navToCampaignsTab(context, route)
                    CampaignCreateMenusActivity.createIntent(context, group?.id)
                }

                else -> {
                    if (group == null) {
                        CampaignCreateFlowSelectTopLevelGroupActivity.createIntent(
                            context,
                            template,
                            Me.iso3CountryCode
                        )
                    } else {
                        createCampaignStep1Intent(context, intent, template, group.id)
                    }
                }
            }

            nextIntent.startActivity(context, launcher)
        }
        return true
    }

    /**
     * Copies every extra of the incoming intent, then retargets it at step 1. It adds the group
     * id, template, country code and "allow_creation" flag, so step 1 receives both the original
     * link data and the flow values.
     */
    private fun createCampaignStep1Intent(
        context: Context,
        data: Intent,
        template: CampaignTemplate,
        groupId: String
    ): Intent = Intent(data).setClass(context, CampaignCreateFlowStep1Activity::class.java).apply {
        CreateCampaignFlow.setGroupGid(this, groupId)
        val countryCode = Me.iso3CountryCode
        putExtra("allow_creation", true)
        CreateCampaignFlow.setCampaignTemplate(this, template)
        CreateCampaignFlow.setCountryCode(this, countryCode)
    }

    private fun navToCampaignsTab(context: Context, route: Route) {
        if (context is MainActivity) {
            val fundraisingCampaignEntranceUrl = route.path
            // Only paths starting with "landing" are logged as entries from a deep link. The tab
            // switch happens for any path, but only when the context is MainActivity.
            if (fundraisingCampaignEntranceUrl.startsWith("landing")) {
                BellenorAnalytics.getInstance().enteredAppFromDeepLink("Create Fundraising Campaign")
            }
            context.navToCampaignsTab()
        }
    }

    private fun onNoPermissionToCreateCampaign(
        context: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        group: Group
    ) {
        // If the group allows starting a chat, the user may tip the contact person. Otherwise only
        // a closable notice naming the group is shown.
        if (group.canStartChat()) {
            ActionDialog.Builder(context)
                .setTitle(R.string.create_modal_fc_title)
                .setMessage(context.getString(R.string.fc_compose_tip_group_contact_person_description, group.name))
                .setPositiveButton(R.string.general_tip_group_contact_person) { dialog, _ ->
                    dialog.dismiss()
                    onTipGroupContactPerson(context,  launcher, group)
                }
                .setNegativeButton(R.string.general_action_cancel, null)
                .show()
        } else {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.create_modal_fc_title)
                .setMessage(context.getString(R.string.fc_compose_no_permission_alert_description, group.name))
                .setPositiveButton(R.string.general_close, null)
                .show()
        }
    }

    private fun onTipGroupContactPerson(
        context: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        group: Group
    ) {
        // The prefilled message names the group and carries the help center campaign link.
        val helpLink: String = HelpCenter.campaignUrl
        val adminMessage = context.resources.getString(R.string.fc_tip_admin_default_text, group.name, helpLink)
        // The callback force-unwraps the flow intent, so it expects execute to supply a non-null
        // intent.
        TipGroupContactPersonAction(
            context,
            group.id,
            group.contactPersonId,
            adminMessage,
            ChatMessageType.TEXT,
            TipFundraisingAction(group.id)
        ).execute { flowIntent ->
            ActivityAnimation.startFlowActivity(context, launcher, flowIntent!!)
        }
    }

}
