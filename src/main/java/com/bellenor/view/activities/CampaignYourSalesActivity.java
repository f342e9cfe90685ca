/*
 * Lists a single seller's sales from the SalesInfo passed in the intent. Each row shows the sale
 * date, the purchaser and the revenue formatted in the campaign currency. The currency is loaded
 * asynchronously from its code through BonusController. Until it arrives the amount column stays
 * empty, and then setCurrency refreshes every row. Rows are display-only.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.pojo.Campaign.SalesInfo;
import com.bellenor.model.pojo.Campaign.SalesInfo.Sale;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.widgets.TextItemView;

import shared.core.results.DefaultResultListener;
import shared.core.results.ResultListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CampaignYourSalesActivity extends BaseListActivity {

    /**
     * onCreate needs both extras and finishes when the sales info is missing or the currency code
     * is empty.
     */
    public static Intent createIntent(Context context, SalesInfo salesInfo, String currencyCode) {
        Intent intent = new Intent(context, CampaignYourSalesActivity.class);
        intent.putExtra("sales_info", salesInfo);
        intent.putExtra("currency", currencyCode);
        return intent;
    }

    //region Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_your_sales);
        initToolbar();

        SalesInfo salesInfo = (SalesInfo) getIntent().getSerializableExtra("sales_info");
        String currencyCode = getIntent().getStringExtra("currency");
        if (salesInfo == null || TextUtils.isEmpty(currencyCode)) {
            finish();
            return;
        }

        setToolbarSubtitle(salesInfo.getSellerName());
        SalesAdapter adapter = new SalesAdapter(this, salesInfo.getSales());
        attachAdapter(adapter);

        // The listener is a field, so it already exists when onCreate subscribes; its result goes
        // to onCurrencySelected.
        BonusController
                .getInstance()
                .loadCurrency(new Currency.Key(currencyCode))
                .observe(currencyListener);
    }

    private void onCurrencySelected(Currency currency) {
        // The adapter attached in onCreate is fetched back here, and the currency is only applied
        // when one is present.
        SalesAdapter adapter = (SalesAdapter) currentAdapter();
        if (adapter != null) {
            adapter.setCurrency(currency);
        }
    }

    private final ResultListener<Currency> currencyListener = new DefaultResultListener<Currency>(false) {
        @Override
        protected void onResult(Currency currency) {
            onCurrencySelected(currency);
        }
    };
    //endregion


    //region List
    class SalesAdapter extends BaseAdapter {

        private final List<Sale> sales;
        private final Context context;
        private final DatetimeFormatter dateFormatter;

        private Currency currency;

        public SalesAdapter(Context context, Sale[] sales) {
            dateFormatter = DatetimeFormatter.getDefault();
            this.context = context;
            // A null sales array becomes an empty list, so getCount is 0 rather than throwing.
            // Arrays.asList wraps the array as a fixed-size list.
            this.sales = sales != null ? Arrays.asList(sales) : Collections.<Sale>emptyList();
        }

        public Sale getItem(int position) {
            return sales.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setCurrency(Currency currency) {
            this.currency = currency;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextItemView itemView;
            if (convertView == null) {
                itemView = new TextItemView(context);
                // Rows are built in code rather than inflated, so the list-specific AbsListView
                // layout params are set explicitly: full width, height fitted to content.
                itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            } else {
                itemView = (TextItemView) convertView;
            }

            Sale item = getItem(position);
            itemView.setTitle(dateFormatter.formatDefault(item.getCreatedAt()));
            itemView.setSummary(item.getPurchaser());
            // Before the currency has loaded, the amount shows as an empty string; setCurrency
            // later triggers a rebind with formatted values.
            itemView.setInfo(currency != null ? currency.simpleFormat(item.getRevenue()) : "");
            return itemView;
        }

        @Override
        public int getCount() {
            return sales.size();
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for every position makes the rows non-clickable and non-selectable.
            return false;
        }
    }
    //endregion
}
