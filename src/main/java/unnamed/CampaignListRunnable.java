/*
 * Wraps one of two static calls on a NewCampaignListFragment as a Runnable so that it can run
 * later. Number 0 runs w and any other value runs m, each with the fragment captured at
 * construction.
 */
package unnamed;

import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;

public final class CampaignListRunnable implements Runnable {
    public final NewCampaignListFragment fragment;
    public final int number;


    public CampaignListRunnable(NewCampaignListFragment newCampaignListFragment, int number) {
        this.number = number;
        this.fragment = newCampaignListFragment;
    }

    @Override
    public final void run() {
        switch (this.number) {
            case 0:
                NewCampaignListFragment.w(this.fragment);
                break;
            default:
                NewCampaignListFragment.m(this.fragment);
                break;
        }
    }
}
