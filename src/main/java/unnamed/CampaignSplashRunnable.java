/*
 * Runnable that acts on a captured CampaignSplashDialog when run. A switching_field of 0 adjusts
 * the spacer, and any other value shows confetti.
 */
package unnamed;

import com.bellenor.view.dialogs.CampaignSplashDialog;

public final class CampaignSplashRunnable implements Runnable {
    /**
     * Fixed at construction. Every value other than 0, including negatives, takes the confetti
     * branch.
     */
    public final int switching_field;
    public final CampaignSplashDialog dialog;

    public CampaignSplashRunnable(CampaignSplashDialog campaignSplashDialog, int i) {
        this.switching_field = i;
        this.dialog = campaignSplashDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching_field;
        CampaignSplashDialog campaignSplashDialog = this.dialog;
        switch (i) {
            case 0:
                CampaignSplashDialog.adjustSpacer(campaignSplashDialog);
                return;
            default:
                CampaignSplashDialog.showConfetti(campaignSplashDialog);
                return;
        }
    }
}
