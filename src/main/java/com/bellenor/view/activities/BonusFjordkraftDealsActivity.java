/*
 * Shows the deals passed in the "deals" intent extra as a list of address, postcode, city and a
 * colored status, framed by a header and a footer. The footer button opens
 * BonusOrderFjordkraftActivity for a result. When that order screen returns RESULT_OK, this screen
 * returns RESULT_OK to its own caller and closes.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.pojo.Deal;
import com.bellenor.bellenor.R;

import java.util.ArrayList;

public class BonusFjordkraftDealsActivity extends BaseActivity2 {
    /**
     * Request code that ties onActivityResult to the order screen launched from the footer.
     */
    private static final int REQUEST_ORDER_FJORDKRAFT = 1001;


    private static class DealViewHolder {
        TextView addressLine;
        TextView postcode;
        TextView city;
        TextView status;
    }


    /**
     * Holds its own copy of the deal list and reads both status colors once in the constructor
     * instead of on every bind.
     */
    static class DealsAdapter extends BaseAdapter {
        private final ArrayList<Deal> deals = new ArrayList<>();
        private final LayoutInflater inflater;
        private final int orangeColor;
        private final int cyanColor;

        public DealsAdapter(Context context, ArrayList<Deal> deals) {
            inflater = LayoutInflater.from(context);
            orangeColor = context.getResources().getColor(R.color.bellenor_orange);
            cyanColor = context.getResources().getColor(R.color.bellenor_cyan);

            // A missing extra arrives as null and leaves the adapter empty, with only header and
            // footer visible.
            if (deals != null) {
                this.deals.addAll(deals);
            }
        }

        @Override
        public int getCount() {
            return deals.size();
        }

        @Override
        public Deal getItem(int position) {
            return deals.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions count only adapter rows; the ListView adds the header and footer around
            // them.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DealViewHolder vh;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_fjordkraft_deal, parent, false);
                vh = new DealViewHolder();
                vh.addressLine = (TextView) convertView.findViewById(R.id.address_line);
                vh.postcode = (TextView) convertView.findViewById(R.id.postcode);
                vh.city = (TextView) convertView.findViewById(R.id.city);
                vh.status = (TextView) convertView.findViewById(R.id.status);
                convertView.setTag(vh);
            } else {
                vh = (DealViewHolder) convertView.getTag();
            }

            final Deal deal = getItem(position);
            vh.addressLine.setText(deal.getAddressLine());
            vh.postcode.setText(deal.getPostcode());
            vh.city.setText(deal.getCity());
            // Only ACTIVE is shown as active in cyan; every other status falls to the orange
            // pending label.
            if (deal.getStatus() == Deal.Status.ACTIVE) {
                // Color and text are both set in each branch, so a recycled row never keeps the
                // previous deal's status styling.
                vh.status.setTextColor(cyanColor);
                vh.status.setText(R.string.fjordkraft_status_active);
            } else {
                vh.status.setTextColor(orangeColor);
                vh.status.setText(R.string.fjordkraft_status_pending);
            }

            return convertView;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_fjordkraft_deals);

        setupToolbarOptions(true, false);

        ArrayList<Deal> deals = getIntent().getParcelableArrayListExtra("deals");
        setListAdapter(new DealsAdapter(this, deals));
    }

    @Override
    protected void setupListView(ListView listView) {
        super.setupListView(listView);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View header = inflater.inflate(R.layout.bonus_fjordkraft_deals_header, listView, false);
        // Passed as not selectable, so tapping the header does nothing.
        listView.addHeaderView(header, null, false);
        listView.setHeaderDividersEnabled(false);

        final View footer = inflater.inflate(R.layout.bonus_fjordkraft_deals_footer, listView, false);
        footer.findViewById(R.id.button_order_more).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tracked as a page view just before the order screen is opened.
                        BellenorAnalytics.getInstance().trackEvent("Page view", "page", "fjordkraft_subscriptions_page");
                        startActivityForResult(new Intent(BonusFjordkraftDealsActivity.this, BonusOrderFjordkraftActivity.class), REQUEST_ORDER_FJORDKRAFT);
                    }
                });
        listView.addFooterView(footer);
        listView.setFooterDividersEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and a canceled order leave this screen open with its current list.
        if (requestCode == REQUEST_ORDER_FJORDKRAFT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
