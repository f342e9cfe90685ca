/*
 * Shows one labeled ticket-count row per SalesInfo and hides itself when there are none.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;

public class CampaignPageSalesTextListView extends RecyclableListView<HorizontalLabeledTextView> {
    public CampaignPageSalesTextListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    private void configure(Context context) {
        setOrientation(VERTICAL);
        // Two sample rows appear only in the layout editor.
        if (isInEditMode()) {
            addItemView();
            addItemView();
        }
    }

    public void bind(Campaign.SalesInfo[] salesInfos) {
        int count = salesInfos != null ? salesInfos.length : 0;
        // Rows are rebuilt only when the count changes; otherwise the existing rows are relabeled.
        if (count != getItemViewCount()) {
            removeAllItemViews();
            for (int i = 0; i < count; i++) {
                addItemView();
            }
        }
        for (int i = 0; i < count; i++) {
            Campaign.SalesInfo salesInfo = salesInfos[i];
            HorizontalLabeledTextView view = getItemView(i);
            // A single entry is labeled as the user's own sales; with two or more, each row
            // carries the seller's name.
            if (count == 1) {
                view.setLabel(R.string.fc_your_sales);
            } else {
                view.setLabel(salesInfo.getSellerName());
            }
            int quantity = salesInfo.getItemSaleCount();
            view.setText(getResources().getQuantityString(R.plurals.fc_x_tickets, quantity, quantity));
        }
        // A null or empty array gives count 0, removes every row and hides the whole list.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    protected int getItemResourceId() {
        return R.layout.campaign_page_sales_text;
    }

    @Override
    protected void onItemViewCreated(HorizontalLabeledTextView view) {

    }
}
