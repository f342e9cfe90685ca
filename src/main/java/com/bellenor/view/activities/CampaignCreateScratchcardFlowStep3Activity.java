/*
 * Final step of scratchcard creation: on submit it asks AccountController to create the campaign
 * and reacts to the outcome. Success shows a checkmark, opens the new campaign's page when the
 * result carries one, and finishes with RESULT_OK, which steps 2 and 1 pass up in turn. Errors are
 * only toasted, and the screen stays open.
 */
package com.bellenor.view.activities;

import android.os.Bundle;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.commands.results.CampaignResult;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.model.pojo.CampaignPayoutAccount;
import com.bellenor.view.helper.ToastHelper;

import lib.common.ui.task.AsyncCommandRunner;

public class CampaignCreateScratchcardFlowStep3Activity extends CampaignConfirmBaseActivity {

    @Override
    protected void submitPayment() {
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {
            @Override
            public void onError(RequestError error) {
                ToastHelper.toastError(error);
            }

            @Override
            public void onSuccess(ActionResult.ControllerResult result) {
                ToastHelper.toastCheckmark();
                openCampaignPage(result);
                // RESULT_OK carries no data. Steps 2 and 1 forward it and close, so the whole flow
                // unwinds behind the campaign page just started.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onExecute(ActionResult actionResult) {
                AccountController.getInstance().createCampaign(getCampaign(), actionResult);
            }
        });
    }

    /**
     * The page opens only when the result is a CampaignResult holding a campaign; any other result
     * skips it silently.
     */
    private void openCampaignPage(ActionResult.ControllerResult result) {
        Campaign campaign = null;
        if (result instanceof CampaignResult) {
            campaign = ((CampaignResult) result).getCampaign();
        }

        if (campaign != null) {
            startActivity(CampaignPageActivity.createIntent(this, campaign.getId()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Campaign campaign = getCampaign();
        if (campaign != null) {
            CampaignPayoutAccount payoutAccount = campaign.getPayoutAccount();
            // For a payout account that already has an id, the bank account number is nulled,
            // after the base screen has been set up in super.onCreate.
            if (payoutAccount != null && payoutAccount.getId() != null) {
                payoutAccount.setBankAccountNumber(null);
            }
        }

        BellenorAnalytics.getInstance().trackEvent("Create scratchcard step 3", "groupId", GroupFlowActivity.CampaignIntentExtras.groupId(getIntent()));
    }

}
