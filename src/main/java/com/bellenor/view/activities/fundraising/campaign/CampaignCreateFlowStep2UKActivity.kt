/*
 * Supplies the layout-bound views for the second campaign creation step and switches the step
 * between two modes based on isBankAccountRequired. When that flag is set, an extended next button
 * drives the step: validateInput enables it, a click passes to the parent, and the terms area is
 * hidden. Otherwise the terms block is shown, and a save button labelled by the flow mode is
 * enabled only while input validates and the terms switch is on. The binding is assigned inside
 * the contentView getter, so that getter must run before webView or either editor is read.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignComposeSalesPageUkBinding
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.NestedScrollWebView

class CampaignCreateFlowStep2UKActivity : CampaignCreateFlowStep2Activity() {
    private lateinit var binding: ActivityCampaignComposeSalesPageUkBinding

    /**
     * Each read inflates a new binding and replaces the field, so the web view and editor getters
     * return views from the most recently inflated layout.
     */
    override val contentView: View
        get() {
            binding = ActivityCampaignComposeSalesPageUkBinding.inflate(layoutInflater)
            return binding.root
        }

    override val webView: NestedScrollWebView
        get() = binding.webView

    override val descriptionEditor: TextInputEditText
        get() = binding.descriptionEditor

    override val groupNameEditor: TextInputEditText
        get() = binding.groupNameEditor

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return if (isBankAccountRequired) {
            inflateExtendedFab(R.id.content_root_view, R.layout.efab_next)
        } else null
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        if (isBankAccountRequired) {
            setHasExtendedFab()
            binding.termsLayout.visibility = View.GONE
        } else {
            val type = campaign.type
            val isSuperDraw = type != null && type.isSuperDraw
            // The highlighted part of the terms text opens the terms page. The text resource
            // follows the type's isSuperDraw flag, and a null type counts as not super draw.
            TextHelper.setHighlightText(findViewById<TextView>(R.id.uk_terms_text),
                if (isSuperDraw) R.string.fc_terms_superdraw else R.string.fc_terms_uk,
                { _ -> onShowTermsOfUseUk() })
            binding.termsLayout.visibility = View.VISIBLE
            binding.ukTermsSwitch.setOnCheckedChangeListener { _, _ -> onInputChanged() }
            binding.buttonSave.setOnClickListener { onSaveButtonClick(null) }
            val mode = CreateCampaignFlow.getMode(intent)
            // Creation and duplicate modes label save according to whether approval is required.
            // Approval mode also shows a decline button. Edit approval only saves.
            when (mode) {
                CreateCampaignFlow.Mode.CREATION, CreateCampaignFlow.Mode.DUPLICATE -> {
                    if (isApprovalRequired()) {
                        binding.buttonSave.text = getString(R.string.fc_action_send_for_approval)
                    } else {
                        binding.buttonSave.text = getString(R.string.general_action_save)
                    }
                }
                CreateCampaignFlow.Mode.APPROVAL -> {
                    binding.buttonSave.text = getString(R.string.fc_action_save_and_approve)
                    binding.buttonDecline.visibility = View.VISIBLE
                    binding.buttonDecline.setOnClickListener { onDeclineButtonClick() }
                }
                CreateCampaignFlow.Mode.EDIT_APPROVAL -> {
                    binding.buttonSave.text = getString(R.string.general_action_save)
                }
            }
        }
    }

    override fun onExtendedFabClick() {
        // Without the bank account requirement no fab is inflated, so clicks are ignored here.
        if (isBankAccountRequired) {
            super.onExtendedFabClick()
        }
    }

    override fun onInputChanged() {
        if (isBankAccountRequired) {
            return
        }
        // Both conditions must hold: valid input with the switch off still leaves save disabled.
        binding.buttonSave.isEnabled = validateInput() && binding.ukTermsSwitch.isChecked
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = validateInput()
    }

    private fun onDeclineButtonClick() {
        onDeclineClicked()
    }

    private fun onShowTermsOfUseUk() {
        // The type is compared with the SUPER_DRAW constant to pick which of two terms pages opens
        // in the browser.
        if (campaign.type == CampaignType.SUPER_DRAW) {
            IntentHelper.openInBrowser(this, "https://www.app.example/fundraising-terms-superdraw/")
        } else {
            IntentHelper.openInBrowser(this, "https://www.app.example/fundraising-terms-stb/")
        }
    }
}
