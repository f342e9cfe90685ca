/*
 * Shows one subscription from the intent as a list of key/value rows sorted by key. The rows are
 * followed by a status row and a footer note naming the partner. AttributeAdapter turns the
 * subscription's attribute map into Attribute rows once, at construction, and KeyComparator orders
 * them with a locale-aware collator. getView binds each row through a view holder kept in the
 * row's tag. Without a subscription extra the activity closes at once.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellenor.model.pojo.BonusSubscription;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public class BonusPartnerSubscriptionActivity extends BaseListActivity {

    //=========================================================================
    // INNER CLASSES
    static class AttributeViewHolder {

        TextView keyView;
        TextView valueView;

        /**
         * Looks up the row's views once; getView stores the holder in the row's tag so recycled
         * rows skip the lookups.
         */
        AttributeViewHolder(View view) {
            keyView = (TextView) view.findViewById(R.id.key);
            valueView = (TextView) view.findViewById(R.id.value);
        }
    }

    private static class Attribute {

        String key;
        String value;
        /**
         * Text color of the value view: the primary text color for regular attributes and the
         * status color for the status row.
         */
        int color;

        Attribute(String key, String value, int color) {
            this.key = key;
            this.value = value;
            this.color = color;
        }
    }

    private static class AttributeAdapter extends BaseAdapter {

        private final ArrayList<Attribute> attributes;
        private final Context context;

        public AttributeAdapter(Context context, BonusSubscription subscription) {
            this.context = context;

            // build attributes
            int keyColor = context.getResources().getColor(R.color.text_primary);
            int statusColor = context.getResources().getColor(R.color.bellenor_cyan);
            Map<String, String> subscriptionAttributes = subscription.getAttributes();
            attributes = new ArrayList<>(subscriptionAttributes.size());
            for (Map.Entry<String, String> entry : subscriptionAttributes.entrySet()) {
                attributes.add(new Attribute(entry.getKey(), entry.getValue(), keyColor));
            }
            // Sorting happens before the status row is appended, so status always ends up last,
            // whatever its label.
            Collections.sort(attributes, new KeyComparator());
            // ACTIVE shows the active label; any other status shows the pending label.
            attributes.add(new Attribute(context.getString(R.string.fjordkraft_status),
                    context.getString(subscription.getStatus() == BonusSubscription.SubscriptionStatus.ACTIVE
                            ? R.string.fjordkraft_status_active
                            : R.string.fjordkraft_status_pending),
                    statusColor));
        }

        @Override
        public Attribute getItem(int position) {
            return attributes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows are never reordered after construction, so the position works as a stable id.
            return position;
        }

        @Override
        public int getCount() {
            return attributes.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AttributeViewHolder holder;
            View view = convertView;
            // A recycled row reuses its holder. Key, value and color are all set on every bind, so
            // no stale values carry over.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.bonus_partner_subscription_attribute, parent, false);
                holder = new AttributeViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (AttributeViewHolder) view.getTag();
            }

            // set data
            Attribute attribute = getItem(position);
            holder.keyView.setText(attribute.key);
            holder.valueView.setText(attribute.value);
            holder.valueView.setTextColor(attribute.color);

            return view;
        }
    }

    private static class KeyComparator implements Comparator<Attribute> {

        /**
         * Orders keys by the default locale's collation rules rather than by raw character codes.
         * Both keys pass through StringUtils.notNull before comparing.
         */
        private Collator collator = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(Attribute a1, Attribute a2) {
            return collator.compare(StringUtils.notNull(a1.key), StringUtils.notNull(a2.key));
        }
    }

    //=========================================================================
    // CONSTANTS
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_PARTNER_NAME = "partner_name";

    //=========================================================================
    // CONSTRUCTION AND INITIALIZATION
    public static Intent newIntent(Context context, BonusSubscription subscription, String partnerName) {
        Intent intent = new Intent(context, BonusPartnerSubscriptionActivity.class);
        intent.putExtra(KEY_SUBSCRIPTION, subscription);
        intent.putExtra(KEY_PARTNER_NAME, partnerName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_partner_subscription);

        setHomeEnabled(true);

        // retrieve subscription
        BonusSubscription subscription = getIntent().getParcelableExtra(KEY_SUBSCRIPTION);
        // Without a subscription there is nothing to list, so it finishes and returns before the
        // list is set up.
        if (subscription == null) {
            finish();
            return;
        }
        // The partner name passes through StringUtils.notNull before it serves as the title and as
        // the footer note's format argument.
        String partnerName = StringUtils.notNull(getIntent().getStringExtra(KEY_PARTNER_NAME));

        // title with partner name as title and attributes as subtitle
        setTitle(partnerName);
        setSubtitle(R.string.bonus_subscription_navigation_subtitle);

        ListView listView = getListView();

        // add footer
        View footer = LayoutInflater.from(this).inflate(R.layout.bonus_partner_subscription_footer, listView, false);
        TextView noteView = (TextView) footer.findViewById(R.id.bonus_subscription_note);
        noteView.setText(getString(R.string.bonus_subscription_note, partnerName));
        // The false flag makes the footer non-selectable. It is added before setListAdapter
        // installs the rows.
        listView.addFooterView(footer, null, false);

        // set attributes
        setListAdapter(new AttributeAdapter(this, subscription));
    }
}
