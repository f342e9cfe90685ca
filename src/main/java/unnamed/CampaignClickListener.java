/*
 * Routes a dialog button click to one of two static handlers on the campaign step-2 activity,
 * chosen by an index fixed at construction. The captured activity, the dialog and the platform's
 * which value are forwarded unchanged, so the handler sees the arguments the platform gave
 * onClick.
 */
package unnamed;

public final class CampaignClickListener implements android.content.DialogInterface.OnClickListener {
    public final int $CurrentIndex;
    /**
     * Passed as the first argument to both handlers, so the handlers act on this activity instance
     * and not on whichever activity is current.
     */
    public final com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity activity;

    public CampaignClickListener(com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity campaignCreateFlowStep2Activity, int i) {
        this.$CurrentIndex = i;
        this.activity = campaignCreateFlowStep2Activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i$CurrentIndex = this.$CurrentIndex;
        com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity activity = this.activity;
        // Index 0 runs showUpdateErrorDismissed, and every other value, such as 1 or -1, runs
        // onDeclineConfirmed$lambda$28.
        switch (i$CurrentIndex) {
            case 0:
                com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity.showUpdateErrorDismissed(activity, dialogInterface, i);
                return;
            default:
                com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity.onDeclineConfirmed$lambda$28(activity, dialogInterface, i);
                return;
        }
    }
}
