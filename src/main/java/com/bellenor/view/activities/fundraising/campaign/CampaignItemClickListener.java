/*
 * Forwards a click to one of four static handlers in the campaign product and prize screens. The
 * type picks the handler, and both stored objects are cast to the types that handler needs.
 */
package com.bellenor.view.activities.fundraising.campaign;

import android.view.View;

import com.bellenor.sdk.domain.model.fundraising.CampaignProducts;
import com.bellenor.bellenor.databinding.CampaignProductsFooterBinding;
import com.bellenor.view.adapters.ViewBindingHolder;

public final class CampaignItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    public CampaignItemClickListener(Object target, Object item, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object target = this.target;
        // Types 0 to 2 select the products footer, product item and super-draw prize item
        // handlers, and every other value falls to PrizeAdapter. Because target and item are typed
        // Object, a constructor call that pairs the wrong objects with a type still compiles and
        // only fails as a ClassCastException on click.
        switch (type) {
            case 0:
                CampaignProductsActivity.FootAdapter.onFooterClick((CampaignProductsFooterBinding) target, (CampaignProducts) item, view);
                return;
            case 1:
                CampaignProductsActivity.ProductAdapter.onItemClick((CampaignProductsActivity.ProductAdapter) target, (ViewBindingHolder) item, view);
                return;
            case 2:
                CampaignSuperDrawPrizesActivity.PrizeAdapter.onItemClick((CampaignSuperDrawPrizesActivity.PrizeAdapter) target, (ViewBindingHolder) item, view);
                return;
            default:
                PrizeAdapter.onItemClick((PrizeAdapter) target, (PrizeAdapter.PrizeViewHolder) item, view);
                return;
        }
    }
}
