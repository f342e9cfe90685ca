/*
 * Edits the sales page of an existing scratchcard campaign passed in as the campaign extra. Saving
 * sends only theme, group name, description and logo to AccountController.updateCampaign. The
 * button stays disabled while a save is flagged or the input is invalid.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.AccountController;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;

public class CampaignEditScratchcardSalesPageActivity extends CampaignSalesPageBaseActivity {

    public static Intent createIntent(Context context, Campaign campaign) {
        Intent intent = new Intent(context, CampaignEditScratchcardSalesPageActivity.class);
        intent.putExtra("campaign", campaign);
        return intent;
    }

    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return addActionButton(R.id.content_root_view, R.layout.efab_save);
    }

    @Override
    protected void onActionButtonClicked() {
        // The saving flag is set before the request starts; updateActionButton reads it to disable
        // the button.
        this.setSaving(true);
        // Only these fields are listed: the same four that step 1 of the creation flow copies back
        // from the sales page step.
        Campaign.EditableField[] editableFields = new Campaign.EditableField[]{
                Campaign.EditableField.THEME,
                Campaign.EditableField.GROUP_NAME,
                Campaign.EditableField.DESCRIPTION,
                Campaign.EditableField.LOGO,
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
