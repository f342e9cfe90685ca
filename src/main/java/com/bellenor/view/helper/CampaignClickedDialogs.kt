/*
 * Routes a click on a campaign to one of five outcomes, chosen by the mode: opening the campaign
 * page, opening the first step of the create flow in approval mode, or showing one of three
 * dialogs. The DETAIL and APPROVAL branches need a non-null campaign and do nothing when it is
 * null. The dialog branches ignore the campaign. Only the no-longer-available dialog uses
 * deleteRunnable, and it runs it only from that dialog's click handler.
 */
package com.bellenor.view.helper

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep1Activity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel
import kotlin.jvm.JvmStatic

object CampaignClickedDialogs {
    @JvmStatic
    fun handleCampaignClick(context: Context, campaign: Campaign?, mode: CampaignClickViewModel.Mode, deleteRunnable: Runnable) {
        when (mode) {
            CampaignClickViewModel.Mode.DETAIL -> {
                campaign?.let {
                    context.startActivity(CampaignPageActivity.createIntent(context, it.id))
                }
            }
            CampaignClickViewModel.Mode.APPROVAL -> {
                campaign?.let {
                    val intent = CampaignCreateFlowStep1Activity.createIntent(context, it)
                    // The approval mode is written into the intent before startActivity, because
                    // changes to the intent after the activity has started would not reach the
                    // step-1 screen.
                    CreateCampaignFlow.setMode(intent, CreateCampaignFlow.Mode.APPROVAL)
                    context.startActivity(intent)
                }
            }
            CampaignClickViewModel.Mode.DELETED_DIALOG -> {
                displayCampaignDeletedDialog(context)
            }
            CampaignClickViewModel.Mode.NO_LONGER_AVAILABLE_DIALOG -> {
                displayNoLongerAvailableDialog(context, deleteRunnable)
            }
            CampaignClickViewModel.Mode.NO_PERMISSION_DIALOG -> {
                displayNoFrcPermissionDialog(context)
            }
        }
    }

    @JvmStatic
    private fun displayCampaignDeletedDialog(context: Context) {
        // A positive button with a null listener only dismisses the dialog, so this dialog is
        // purely informational.
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.fc_invalid_campaign)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    @JvmStatic
    private fun displayNoFrcPermissionDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.fc_fundraiser_no_view_permission_alert_title)
            .setMessage(R.string.fc_fundraiser_no_view_permission_alert_message)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    @JvmStatic
    private fun displayNoLongerAvailableDialog(context: Context, deleteRunnable: Runnable) {
        // The click listener passes the dialog and the chosen option on to
        // handleNoLongerAvailableClick, which decides whether deleteRunnable runs.
        OptionDialog.Builder(context)
            .title(R.string.fc_fundraiser_type_no_longer_available_alert_title)
            .message(R.string.fc_fundraiser_type_no_longer_available_alert_message)
            .primaryOption(R.string.fc_action_delete_fundraiser)
            .secondaryOption(R.string.general_close)
            .callback(DialogInterface.OnClickListener { di, choice -> handleNoLongerAvailableClick(deleteRunnable, di, choice) })
            .show()
    }

    /**
     * Only choice 0 runs the runnable. The dialog is dismissed for every choice, and when the
     * runnable does run, the dismiss comes after it.
     */
    private fun handleNoLongerAvailableClick(runnable: Runnable, di: DialogInterface, choice: Int) {
        if (choice == 0) {
            runnable.run()
        }
        di.dismiss()
    }
}
