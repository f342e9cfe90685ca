/*
 * Edits the settings of an existing scratchcard campaign passed in as the campaign extra. Saving
 * sends only start date, payout account and sales goal through AccountController.updateCampaign.
 * The button is disabled while a save is flagged or the input is invalid.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.AccountController;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;

public class CampaignEditScratchcardSettingsActivity extends CampaignSettingsBaseActivity {

    public static Intent createIntent(Context context, Campaign campaign) {
        Intent intent = new Intent(context, CampaignEditScratchcardSettingsActivity.class);
        intent.putExtra("campaign", campaign);
        return intent;
    }

    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return addActionButton(R.id.content_root_view, R.layout.efab_save);
    }

    @Override
    protected void onActionButtonClicked() {
        // The saving flag is set before the request starts, so updateActionButton can keep the
        // button disabled.
        this.setSaving(true);
        // Theme, group name, description and logo are not in this list; the sales page editor
        // sends those.
        Campaign.EditableField[] editableFields = new Campaign.EditableField[]{
                Campaign.EditableField.START_DATE,
                Campaign.EditableField.PAYOUT_ACCOUNT,
                Campaign.EditableField.SALES_GOAL,
        };
        AccountController.getInstance().updateCampaign(getCampaign(), editableFields, new BaseActivity.ActionCallback());
    }

    @Override
    protected void updateActionButton(final ExtendedFloatingActionButton actionButton) {
        actionButton.setEnabled(!isSaving() && isInputValid());
    }

    @Override
    protected void onContentReady(Bundle savedInstanceState) {
        this.refreshActionButton();
    }
}
