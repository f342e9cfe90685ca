/*
 * Edits an existing campaign's settings on top of the compose-settings screen, with the extended
 * FAB acting as save. A click finishes with RESULT_OK when nothing changed; otherwise it sends the
 * built result through this activity's own CampaignViewModel. Success shows a checkmark and
 * finishes with RESULT_OK, while failure only shows the error so the user can retry.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

class CampaignEditSettingsActivity : CampaignComposeSettingsActivity() {

    /**
     * Scoped to this activity by viewModels(), which creates it lazily on first access.
     */
    private val viewModel : CampaignViewModel by viewModels()

    override fun onCreateExtendedFab() = inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)

    override fun onCreated(savedInstanceState: Bundle?) {
        setHasExtendedFab()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Enabled only when no modal progress is showing and validateInput accepts the fields.
        fab.isEnabled = !isInModalProgress && validateInput()
    }

    override fun onExtendedFabClick() {
        if (campaign.isNotChanged) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // simpleProgress is passed along with the campaign id and the built result.
            viewModel.updateCampaign(campaign.id, campaign.buildResult(), simpleProgress)
                .onSuccess { onUpdateSuccess(it) }
                .onFailure { onUpdateFailure(it) }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, campaign: Campaign): Intent {
            val intent = Intent(context, CampaignEditSettingsActivity::class.java)
            intent.putExtra("editable_campaign", EditableCampaign(campaign))
            return intent
        }

        /**
         * An extension receiver gives the companion access to this activity's setResult and
         * finish.
         */
        private fun CampaignEditSettingsActivity.onUpdateSuccess(unit: Unit) {
            ToastHelper.toastCheckmark()
            setResult(Activity.RESULT_OK)
            finish()
        }

        /**
         * Needs no activity, because on failure the screen stays open.
         */
        private fun onUpdateFailure(e: Throwable) {
            ToastHelper.toastError(e)
        }
    }
}
