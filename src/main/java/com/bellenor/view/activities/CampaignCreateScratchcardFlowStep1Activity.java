/*
 * Opens the scratchcard creation flow: it seeds a new campaign from the group flow's intent
 * extras, lets the user fill in settings, and on the action button passes the campaign to step 2
 * under request code 3001. A RESULT_OK from step 2 is handed up and this screen finishes too. A
 * RESULT_CANCELED carrying a campaign copies the sales page fields edited there back here, so they
 * survive going back.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

public class CampaignCreateScratchcardFlowStep1Activity extends CampaignSettingsBaseActivity {
    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return addActionButton(R.id.content_root_view, R.layout.efab_next);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The campaign extra is only seeded when absent, so an intent that already carries a
        // campaign keeps it as it is.
        if (!intent.hasExtra("campaign")) {
            Campaign campaign = new Campaign();
            campaign.setGroupId(GroupFlowActivity.CampaignIntentExtras.groupId(intent));
            campaign.setTemplate(GroupFlowActivity.CampaignIntentExtras.template(intent));
            campaign.setCountryCode(GroupFlowActivity.CampaignIntentExtras.countryCode(intent));
            // The campaign type follows the template's type; with no template, the type keeps
            // whatever a new Campaign starts with.
            if (campaign.getTemplate() != null) {
                campaign.setType(campaign.getTemplate().getType());
            }
            // This is written onto the activity's own intent before super.onCreate runs, so the
            // extra is already there when the base class starts.
            intent.putExtra("campaign", campaign);
        }
        super.onCreate(savedInstanceState);
        BellenorAnalytics.getInstance().trackEvent("Create scratchcard step 1", "groupId", GroupFlowActivity.CampaignIntentExtras.groupId(intent));
    }

    @Override
    protected void onContentReady(Bundle savedInstanceState) {
        this.refreshActionButton();
    }

    @Override
    protected void onActionButtonClicked() {
        if (!isInputValid()) {
        } else {
            // Copies the incoming intent so the group extras reach step 2, then replaces the
            // campaign with the one edited here.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, CampaignCreateScratchcardFlowStep2Activity.class);
            intent.putExtra("campaign", this.getCampaign());

            ActivityAnimation.startFlowActivityForResult(
                    this,
                    intent,
                    3001);
        }
    }

    @Override
    protected void updateActionButton(final ExtendedFloatingActionButton actionButton) {
        actionButton.setEnabled(isInputValid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 3001) {
            return;
        }

        // Step 3 sets RESULT_OK after creating the campaign, and step 2 passes it on; it is passed
        // up unchanged and this step closes as well.
        if (resultCode == RESULT_OK) {
            this.setResult(RESULT_OK, data);
            this.finish();

        } else if (resultCode == RESULT_CANCELED) {
            // Step 2 returns RESULT_CANCELED with the campaign on back or cancel. Only group name,
            // description, theme and logo URL are copied back, so the settings edited on this
            // screen stay as they are.
            Campaign campaign = data != null ? (Campaign) data.getSerializableExtra("campaign") : null;
            if (campaign != null) {
                this.getCampaign().setGroupName(campaign.getGroupName());
                this.getCampaign().setDescription(campaign.getDescription());
                this.getCampaign().setTheme(campaign.getTheme());
                this.getCampaign().setLogoUrl(campaign.getLogoUrl());
            }
        }
    }
}
