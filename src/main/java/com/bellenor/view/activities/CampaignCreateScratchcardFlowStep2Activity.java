/*
 * Second step of scratchcard creation, showing the sales page editor for the campaign built in
 * step 1. The action button forwards the campaign to step 3 under request code 3001, and a
 * RESULT_OK from step 3 is passed back to step 1 before this screen finishes. Leaving by back
 * press or cancel first stores the current campaign as a RESULT_CANCELED result, which step 1
 * reads to keep the sales page edits.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

public class CampaignCreateScratchcardFlowStep2Activity extends CampaignSalesPageBaseActivity {
    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return addActionButton(R.id.content_root_view, R.layout.efab_next);
    }

    @Override
    protected void onActionButtonClicked() {
        if (!isInputValid()) {
        } else {
            // Reuses the incoming intent so the group extras carry on to step 3 with the updated
            // campaign.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, CampaignCreateScratchcardFlowStep3Activity.class);
            intent.putExtra("campaign", this.getCampaign());
            ActivityAnimation.startFlowActivityForResult(this, intent, 3001);
        }
    }

    @Override
    protected void onCancelRequested() {
        this.saveCampaignResult();
        super.onCancelRequested();
    }

    @Override
    protected void updateActionButton(final ExtendedFloatingActionButton actionButton) {
        actionButton.setEnabled(isInputValid());
    }

    @Override
    protected void onContentReady(Bundle savedInstanceState) {
        this.refreshActionButton();
        BellenorAnalytics.getInstance().trackEvent("Create scratchcard step 2", "groupId", GroupFlowActivity.CampaignIntentExtras.groupId(getIntent()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 3001) {
            return;
        }

        if (resultCode == RESULT_OK) {
            this.setResult(RESULT_OK, data);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed closes the activity; otherwise step 1
        // gets null data and keeps its old sales page fields.
        this.saveCampaignResult();
        super.onBackPressed();
    }

    /**
     * Builds a fresh intent holding only the campaign, the one extra step 1 reads from a cancelled
     * result.
     */
    private void saveCampaignResult() {
        Intent intent = new Intent();
        intent.putExtra("campaign", this.getCampaign());
        setResult(RESULT_CANCELED, intent);
    }
}
