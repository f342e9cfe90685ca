/*
 * Routes a footer click to one of two adapters' static handlers, choosing by the type fixed at
 * construction.
 */
package com.bellenor.view.activities.fundraising.campaign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CampaignAdapterClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int type;

    public CampaignAdapterClickListener(int type, RecyclerView.Adapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        RecyclerView.Adapter adapter = this.adapter;
        // Type 0 casts the stored adapter to the super-draw FootAdapter, and any other value casts
        // it to PrizeAdapter. A mismatched pair therefore fails with a ClassCastException only
        // when the view is clicked.
        switch (type) {
            case 0:
                CampaignSuperDrawPrizesActivity.FootAdapter.onFooterClick((CampaignSuperDrawPrizesActivity.FootAdapter) adapter, view);
                return;
            default:
                PrizeAdapter.onFooterClick((PrizeAdapter) adapter, view);
                return;
        }
    }
}
