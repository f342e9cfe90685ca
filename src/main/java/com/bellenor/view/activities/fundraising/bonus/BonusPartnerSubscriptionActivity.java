/*
 * Shows one partner subscription as a list of label and value rows with a footer note that names
 * the partner. createIntent packs the subscription and partner name, and onCreate reads them back,
 * closing the screen when the subscription is missing. The adapter is filled once in its
 * constructor: map entries are sorted by key using the device locale's collation, and a
 * differently coloured status row is appended last. Each row is recycled through a view holder,
 * and its value text takes the colour stored on its row.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellenor.model.pojo.bonus.BonusPartnerSubscription;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.activities.AbstractBellenorListActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public class BonusPartnerSubscriptionActivity extends AbstractBellenorListActivity {

    public static final String EXTRA_SUBSCRIPTION = "subscription";
    public static final String EXTRA_PARTNER_NAME = "partner_name";

    /**
     * The extra keys here must match the ones onCreate reads; the subscription goes in as a
     * Parcelable, because onCreate uses getParcelableExtra.
     */
    public static Intent createIntent(Context context, BonusPartnerSubscription subscription, String name) {
        Intent intent = new Intent(context, BonusPartnerSubscriptionActivity.class);
        intent.putExtra(EXTRA_SUBSCRIPTION, subscription);
        intent.putExtra(EXTRA_PARTNER_NAME, name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_partner_subscription);
        initializeBaseViews(true);

        // Without a subscription there is nothing to list, so the screen closes, and the early
        // return keeps the adapter from being built with null.
        BonusPartnerSubscription subscription = getIntent().getParcelableExtra(EXTRA_SUBSCRIPTION);

        if (subscription == null) {
            finish();
            return;
        }

        // The name goes through StringUtils.notNull first because it feeds both the title and the
        // footer note's format argument.
        String partnerName = StringUtils.notNull(getIntent().getStringExtra(EXTRA_PARTNER_NAME));
        setTitle(partnerName);
        setSubtitle(R.string.bonus_subscription_navigation_subtitle);

        ListView lv = getListView();
        View footer = LayoutInflater.from(this).inflate(R.layout.bonus_partner_subscription_footer, lv, false);
        ((TextView) footer.findViewById(R.id.bonus_subscription_note)).setText(getString(R.string.bonus_subscription_note, partnerName));
        // The footer is added before setListAdapter, since older ListView versions reject footers
        // added after an adapter is set; passing false makes the note non-selectable.
        lv.addFooterView(footer, null, false);

        setListAdapter(new SubscriptionAdapter(this, subscription));
    }

    /**
     * The rows are fixed once the constructor ends; nothing adds, removes or reorders them later.
     */
    private static class SubscriptionAdapter extends BaseAdapter {

        private final Context context;
        private final ArrayList<Attribute> attributes;

        public SubscriptionAdapter(Context context, BonusPartnerSubscription subscription) {
            this.context = context;

            int blackColor = context.getResources().getColor(R.color.text_primary);
            int greenColor = context.getResources().getColor(R.color.bellenor_cyan);

            // Map order is not defined, so each entry becomes a primary-coloured row and is sorted
            // below.
            Map<String, String> map = subscription.getAttributes();
            attributes = new ArrayList<Attribute>(map.size());

            for (Map.Entry<String, String> entry : map.entrySet()) {
                attributes.add(new Attribute(entry.getKey(), entry.getValue(), blackColor));
            }

            // Sorting happens before the status row is added, so status stays last whatever its
            // label. For example, keys "Plan" and "Account" become Account, Plan, then the status
            // row.
            Collections.sort(attributes, new AttributeComparator());
            
            // Only the ACTIVE status gets the active label; every other status value shows the
            // pending label.
            attributes.add(new Attribute(context.getString(R.string.fjordkraft_status),
                    context.getString(subscription.getStatus() == BonusPartnerSubscription.Status.ACTIVE
                            ? R.string.fjordkraft_status_active
                            : R.string.fjordkraft_status_pending), greenColor));
        }

        @Override
        public int getCount() {
            return attributes.size();
        }

        @Override
        public Attribute getItem(int position) {
            return attributes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, which holds because the list never changes after
            // construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder h;

            // A fresh row is inflated and tagged with its holder only when there is no recycled
            // view; recycled views reuse the holder from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.bonus_partner_subscription_attribute, parent, false);

                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }

            Attribute a = getItem(position);
            h.key.setText(a.key);
            h.value.setText(a.value);
            // The colour is set on every bind, so a recycled view that last showed the status row
            // does not keep its colour on an ordinary row.
            h.value.setTextColor(a.color);

            return convertView;
        }

    }

    static class ViewHolder {

        TextView key;
        TextView value;

        ViewHolder(View v) {
            this.key = (TextView) v.findViewById(R.id.key);
            this.value = (TextView) v.findViewById(R.id.value);
        }

    }

    private static class Attribute {

        String key;
        String value;
        int color;

        Attribute(String key, String value, int color) {
            this.key = key;
            this.value = value;
            this.color = color;
        }

    }

    /**
     * A Collator compares text by the rules of the device locale rather than by raw character
     * codes. Each key passes through StringUtils.notNull before the comparison.
     */
    private static class AttributeComparator implements Comparator<Attribute> {

        private Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(Attribute o1, Attribute o2) {
            return cmp.compare(StringUtils.notNull(o1.key), StringUtils.notNull(o2.key));
        }

    }

}
