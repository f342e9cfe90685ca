/*
 * Lists one CampaignPageBehalfSalesLinkView per SalesInfo on top of RecyclableListView, whose item
 * views are inflated from getItemResourceId. A listener set here reaches views that are attached,
 * cached or created later. findBySalesId returns the attached view whose bound SalesInfo has the
 * given id, or null.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;

public class CampaignPageBehalfSalesLinksView extends RecyclableListView<CampaignPageBehalfSalesLinkView> {
    private CampaignPageBehalfSalesLinkView.SalesLinkListener listener;

    public CampaignPageBehalfSalesLinksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    private void configure(Context context) {
        setOrientation(VERTICAL);
        // Two placeholder items appear only in the layout editor.
        if (isInEditMode()) {
            addItemView();
            addItemView();
        }
    }

    public void setOnButtonClickListener(CampaignPageBehalfSalesLinkView.SalesLinkListener listener) {
        this.listener = listener;
        for (int i = 0, size = getItemViewCount(); i < size; i++) {
            getItemView(i).setOnButtonClickListener(listener);
        }
        // Views returned by getCachedItemViews are updated as well as the attached ones.
        for (CampaignPageBehalfSalesLinkView view : getCachedItemViews()) {
            view.setOnButtonClickListener(listener);
        }
    }

    public void bind(Campaign.SalesInfo[] salesInfos, ImageLoader imageLoader) {
        int count = salesInfos != null ? salesInfos.length : 0;
        // When the count matches, existing views are rebound in place; any other count removes all
        // views and adds fresh ones. For example, 3 views and 2 infos gives remove-all, then 2
        // adds. A null array counts as 0 and empties the list.
        if (count == getItemViewCount()) {
            for (int i = 0; i < count; i++) {
                getItemView(i).bind(salesInfos[i], imageLoader);
            }
        } else {
            removeAllItemViews();
            for (int i = 0; i < count; i++) {
                addItemView().bind(salesInfos[i], imageLoader);
            }
        }
    }

    public CampaignPageBehalfSalesLinkView findBySalesId(String salesId) {
        for (int i = 0, size = getItemViewCount(); i < size; i++) {
            CampaignPageBehalfSalesLinkView view = getItemView(i);
            Campaign.SalesInfo salesInfo = view.getSalesInfo();
            if (salesInfo != null && TextUtils.equals(salesInfo.getId(), salesId)) {
                return view;
            }
        }
        return null;
    }

    @Override
    protected int getItemResourceId() {
        return R.layout.campaign_page_behalf_sales_link_view;
    }

    @Override
    protected void onItemViewCreated(CampaignPageBehalfSalesLinkView view) {
        // Views created before any listener is set get none here; setOnButtonClickListener reaches
        // them later.
        if (listener != null) {
            view.setOnButtonClickListener(listener);
        }
    }
}
