/*
 * Edits an existing campaign's sales page on top of the compose-sales-page screen, turning the
 * extended FAB into a save button. The editor and web view properties read a binding that the
 * contentView getter inflates. A click either finishes at once with RESULT_OK when nothing
 * changed, or sends the built result to campaignViewModel.updateCampaign. Success shows a
 * checkmark and finishes with RESULT_OK; failure only shows the error and keeps the screen open.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignComposeSalesPageBinding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.NestedScrollWebView

class CampaignEditSalesPageActivity : CampaignComposeSalesPageActivity() {

    override val descriptionEditor: TextInputEditText
        get() = binding.descriptionEditor
    override val groupNameEditor: TextInputEditText
        get() = binding.groupNameEditor
    override val webView: NestedScrollWebView
        get() = binding.webView
    /**
     * Assigned in the contentView getter; the editor and web view getters above read it, so they must not
     * run before that.
     */
    private lateinit var binding: ActivityCampaignComposeSalesPageBinding

    override val contentView: View
        get() {
            // Each read of contentView inflates a fresh layout and replaces binding, so a second
            // read would point the editor getters at the newer view tree.
            binding = ActivityCampaignComposeSalesPageBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun onCreateExtendedFab() = inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)

    override fun onCreated(savedInstanceState: Bundle?) {
        setHasExtendedFab()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Saving is blocked while a modal progress is showing or while validateInput rejects the
        // current fields.
        fab.isEnabled = !isInModalProgress && validateInput()
    }

    override fun onExtendedFabClick() {
        // An unchanged campaign skips the update call but still reports RESULT_OK to the caller.
        if (campaign.isNotChanged) {
            // no edit change
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            campaignViewModel.updateCampaign(campaign.id, campaign.buildResult(), simpleProgress)
                .onSuccess { onUpdateSuccess(it) }
                .onFailure { onUpdateFailure(it) }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, campaign: Campaign): Intent {
            val intent = Intent(context, CampaignEditSalesPageActivity::class.java)
            // The campaign is wrapped in an EditableCampaign and stored under the
            // "editable_campaign" key.
            intent.putExtra("editable_campaign", EditableCampaign(campaign))
            return intent
        }

        /**
         * Declared as an extension on the activity so the companion can call setResult and finish
         * on it.
         */
        private fun CampaignEditSalesPageActivity.onUpdateSuccess(unit: Unit) {
            ToastHelper.toastCheckmark()
            setResult(Activity.RESULT_OK)
            finish()
        }

        private fun onUpdateFailure(e: Throwable) {
            ToastHelper.toastError(e)
        }
    }
}
