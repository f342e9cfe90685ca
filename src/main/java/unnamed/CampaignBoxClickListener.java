/*
 * Routes a click on a campaign box view to one of six static handlers on CampaignBoxAdapter,
 * passing the adapter, the bound view holder and the clicked view. The adapter and holder are
 * captured at construction, so one listener instance stays tied to the holder it was made for.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.view.adapters.fundraising.campaign.CampaignBoxAdapter;

public final class CampaignBoxClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 is the item, 1 the share icon, 2 and 3 the two buttons, and 4 the
     * single image. Any other value, including a negative one, goes to the multi-image handler.
     */
    public final int selector;
    public final CampaignBoxAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public CampaignBoxClickListener(CampaignBoxAdapter campaignBoxAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.selector = i;
        this.adapter = campaignBoxAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        RecyclerView.ViewHolder viewHolder = this.holder;
        CampaignBoxAdapter campaignBoxAdapter = this.adapter;
        switch (i) {
            case 0:
                CampaignBoxAdapter.invokeItemClick(campaignBoxAdapter, viewHolder, view);
                return;
            case 1:
                CampaignBoxAdapter.invokeShareIconClick(campaignBoxAdapter, viewHolder, view);
                return;
            case 2:
                CampaignBoxAdapter.invokeButton1Click(campaignBoxAdapter, viewHolder, view);
                return;
            case 3:
                CampaignBoxAdapter.invokeButton2Click(campaignBoxAdapter, viewHolder, view);
                return;
            case 4:
                CampaignBoxAdapter.invokeSingleImageClick(campaignBoxAdapter, viewHolder, view);
                return;
            default:
                CampaignBoxAdapter.invokeMultiImageClick(campaignBoxAdapter, viewHolder, view);
                return;
        }
    }
}
