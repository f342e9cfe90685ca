/*
 * Forwards a view click to one of two static handlers on the captured adapter, passing the adapter
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.fundraising.campaign.CampaignTabEmptyAdapter;

public final class CampaignTabEmptyClickListener implements View.OnClickListener {
    // Chooses which adapter callback the click is forwarded to.
    public final int lambdaId;
    public final CampaignTabEmptyAdapter adapter;

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onVideoHolderClick; every other value, negatives included, goes to
        // onHelpHolderClick.
        switch (this.lambdaId) {
            case 0:
                CampaignTabEmptyAdapter.onVideoHolderClick(this.adapter, view);
                return;
            default:
                CampaignTabEmptyAdapter.onHelpHolderClick(this.adapter, view);
                return;
        }
    }

    public CampaignTabEmptyClickListener(CampaignTabEmptyAdapter campaignTabEmptyAdapter, int i) {
        this.lambdaId = i;
        this.adapter = campaignTabEmptyAdapter;
    }
}
