/*
 * Shows the details of one bonus payout: header rows for date, amount, account number and owner,
 * then a history section and a partner contributions section. It first draws the payout passed in
 * the intent, then asks BonusPayoutViewModel for full details. When those arrive, it redraws the
 * header and refills both adapters. Amounts are shown only once the shared currency loader
 * delivers a Currency for the payout's currency code. The header is updated through
 * currencyTarget, which reads the payout from amountView's tag, while each list row uses its own
 * view holder as the load target. updateHeaderView relies on the header view fields that
 * onListViewCreated assigns.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonsware.cwac.merge.MergeAdapter;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.BonusGroupPayoutKey;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.model.pojo.bonus.BonusPayout;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.activities.AbstractBellenorListActivity;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.HorizontalLabeledTextView;
import com.bellenor.vm.fundraising.bonus.BonusPayoutViewModel;

import java.util.ArrayList;

public class BonusPayoutActivity extends AbstractBellenorListActivity {

    public static final String EXTRA_GROUP_GID = "group_gid";
    public static final String EXTRA_PAYOUT = "payout";

    /**
     * The payout is stored as a Serializable extra, since onCreate reads it with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, String groupGid, BonusPayout payout) {
        Intent intent = new Intent(context, BonusPayoutActivity.class);
        intent.putExtra(EXTRA_GROUP_GID, groupGid);
        intent.putExtra(EXTRA_PAYOUT, payout);
        return intent;
    }

    private HorizontalLabeledTextView dateView;
    private HorizontalLabeledTextView amountView;
    private HorizontalLabeledTextView accountNumberView;
    private HorizontalLabeledTextView accountOwnerView;

    private View historyHeaderView;
    private View historyFooterView;
    private HistoryAdapter historyAdapter;
    private boolean historyVisible;

    private View contributionsHeaderView;
    private ContributionsAdapter contributionsAdapter;
    private boolean contributionsVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_payout);
        initializeBaseViews(true, true);

        String groupGid = getIntent().getStringExtra(EXTRA_GROUP_GID);
        BonusPayout payout = (BonusPayout) getIntent().getSerializableExtra(EXTRA_PAYOUT);
        // Both the group gid and the payout are required; if either is missing the screen closes
        // before any header view or adapter is touched.
        if (TextUtils.isEmpty(groupGid) || payout == null) {
            finish();
            return;
        }

        // The intent's copy is drawn at once so the screen has content while details load; toolbar
        // progress stays on until onPayoutDetailsReady receives a non-null payout.
        updateHeaderView(payout);
        setListAdapter(createListAdapter(payout));

        setToolbarProgressVisible(true);

        BonusPayoutViewModel viewModel = new ViewModelProvider(this).get(BonusPayoutViewModel.class);
        // An empty payout id selects the group's pending payout; otherwise the payout is fetched
        // by group gid and id. Both paths deliver to onPayoutDetailsReady.
        if (TextUtils.isEmpty(payout.getId())) {
            viewModel.getPendingPayout(groupGid).observeData(this, this::onPayoutDetailsReady);
        } else {
            viewModel.getGroupPayout(new BonusGroupPayoutKey(groupGid, payout.getId())).observeData(this, this::onPayoutDetailsReady);
        }
    }

    @Override
    public void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);

        View header = LayoutInflater.from(this).inflate(R.layout.bonus_payout_header, listView, false);
        // The header is added as non-selectable, so taps on the summary rows do nothing.
        listView.addHeaderView(header, null, false);

        dateView = (HorizontalLabeledTextView) header.findViewById(R.id.payout_date);
        amountView = (HorizontalLabeledTextView) header.findViewById(R.id.payout_amount);
        accountNumberView = (HorizontalLabeledTextView) header.findViewById(R.id.payout_account_number);
        accountOwnerView = (HorizontalLabeledTextView) header.findViewById(R.id.payout_account_owner);
    }

    /**
     * The merged order is history header, history rows, history footer, contributions header, then
     * contribution rows. The header and footer views are kept in fields so their active state can
     * be changed later.
     */
    private MergeAdapter createListAdapter(BonusPayout payout) {
        MergeAdapter adapter = new MergeAdapter();
        LayoutInflater inflater = LayoutInflater.from(this);

        historyHeaderView = inflater.inflate(R.layout.bonus_payout_history_header, getListView(), false);
        adapter.addView(historyHeaderView, false);

        historyAdapter = new HistoryAdapter(payout.getCurrency(), payout.getHistory());
        adapter.addAdapter(historyAdapter);

        historyFooterView = inflater.inflate(R.layout.bonus_payout_history_footer, getListView(), false);
        TextView historyNote = (TextView) historyFooterView.findViewById(R.id.note);
        // Tapping the highlighted part of the history note opens a help centre article in the
        // browser.
        TextHelper.setHighlightText(historyNote,
                R.string.bonus_payout_month_earned_note,
                new TextHelper.OnHighlightClickListener() {
            @Override
            public void onHighlightClick(int index) {
                HelpCenter.openArticleInBrowser(BonusPayoutActivity.this, "r8t68wgx1r");
            }
        });

        adapter.addView(historyFooterView, false);

        contributionsHeaderView = inflater.inflate(R.layout.bonus_payout_contribution_header, getListView(), false);
        adapter.addView(contributionsHeaderView, false);

        contributionsAdapter = new ContributionsAdapter(ImageLoader.from(this), payout.getCurrency(), payout.getContributions());
        adapter.addAdapter(contributionsAdapter);

        // A section's headers are active only when it has rows. For example, with no history and
        // three contributions, the history header and footer are inactive and the contributions
        // header is active. The flags record this state for later updates.
        historyVisible = historyAdapter.getCount() > 0;
        adapter.setActive(historyHeaderView, historyVisible);
        adapter.setActive(historyFooterView, historyVisible);

        contributionsVisible = contributionsAdapter.getCount() > 0;
        adapter.setActive(contributionsHeaderView, contributionsVisible);

        return adapter;
    }

    private void onCurrencyReady(Currency currency) {
        // The payout comes from amountView's tag, which updateHeaderView sets just before starting
        // the currency load. The amount is written only when both the currency and that payout are
        // present.
        BonusPayout payout = (BonusPayout) amountView.getTag();
        if (currency != null && payout != null) {
            amountView.setText(currency.exactFormat(currency.toPresent(payout.getAmount())));
        }
    }

    private void onPayoutDetailsReady(BonusPayout payout) {
        // A null result leaves the progress indicator on and the list as it was.
        if (payout != null) {
            setToolbarProgressVisible(false);
            updateHeaderView(payout);
            historyAdapter.update(payout.getCurrency(), payout.getHistory());
            contributionsAdapter.update(payout.getCurrency(), payout.getContributions());

            MergeAdapter ma = (MergeAdapter) getListAdapter();
            if (ma != null) {
                boolean active = historyAdapter.getCount() > 0;
                // setActive is called only when a section's visibility actually flips, compared
                // with the stored flag.
                if (active != historyVisible) {
                    historyVisible = active;
                    ma.setActive(historyHeaderView, historyVisible);
                    ma.setActive(historyFooterView, historyVisible);
                }

                active = contributionsAdapter.getCount() > 0;
                if (active != contributionsVisible) {
                    contributionsVisible = active;
                    ma.setActive(contributionsHeaderView, contributionsVisible);
                }
            }
        }
    }

    private void updateHeaderView(BonusPayout payout) {
        // An empty timestamp is treated as pending: the subtitle shows the pending status and the
        // date row is hidden. Otherwise the UTC timestamp gives a full-month subtitle and a date
        // row in the formatDateOfBirth style.
        if (TextUtils.isEmpty(payout.getTimestamp())) {
            setSubtitle(R.string.bonus_payout_status_pending);
            dateView.setVisibility(View.GONE);
        } else {
            long timestamp = DateUtils.utcStringToUtcTimestamp(payout.getTimestamp());
            DatetimeFormatter df = DatetimeFormatter.getDefault();
            setSubtitle(df.formatMonthFull(timestamp));
            dateView.setText(df.formatDateOfBirth(timestamp));
            dateView.setVisibility(View.VISIBLE);
        }

        // The account number and owner rows are hidden when empty, so a pending payout may show
        // only the amount.
        if (TextUtils.isEmpty(payout.getAccountNo())) {
            accountNumberView.setVisibility(View.GONE);
        } else {
            accountNumberView.setText(payout.getAccountNo());
            accountNumberView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(payout.getAccountOwner())) {
            accountOwnerView.setVisibility(View.GONE);
        } else {
            accountOwnerView.setText(payout.getAccountOwner());
            accountOwnerView.setVisibility(View.VISIBLE);
        }

        // The payout is tagged on before the load starts, so the callback can find it.
        amountView.setTag(payout);
        SharedLoaders.getCurrencyLoader().load(payout.getCurrency()).into(currencyTarget);
    }

    /**
     * This is an inner class so that it can inflate rows with the activity as the context.
     */
    class HistoryAdapter extends BaseAdapter {

        private final ArrayList<BonusPayout.HistoryItem> items;
        private final DatetimeFormatter datetimeFormatter;
        private String currency;

        public HistoryAdapter(String currency, BonusPayout.HistoryItem[] historyItems) {
            this.items = new ArrayList<BonusPayout.HistoryItem>();
            this.datetimeFormatter = DatetimeFormatter.getDefault();
            this.currency = currency;

            addItems(historyItems);
        }

        /**
         * A null array adds nothing and leaves the list empty, which the visibility checks treat
         * as a hidden section.
         */
        private void addItems(BonusPayout.HistoryItem[] historyItems) {
            if (historyItems != null) {
                items.ensureCapacity(historyItems.length);
                for (BonusPayout.HistoryItem pi : historyItems) {
                    items.add(pi);
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public BonusPayout.HistoryItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int i) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(BonusPayoutActivity.this)
                        .inflate(R.layout.bonus_payout_history_list_item, parent, false);
                holder = new HistoryViewHolder();
                convertView.setTag(holder);

                holder.monthView = (TextView) convertView.findViewById(R.id.month);
                holder.collectedView = (TextView) convertView.findViewById(R.id.bonus_collected);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }

            BonusPayout.HistoryItem historyItem = getItem(position);
            // The holder is given its row's item before the currency load, so a recycled holder
            // formats the amount for the row it now shows.
            holder.historyItem = historyItem;

            // The month text is set immediately; the amount column is filled later by the holder's
            // currency callback.
            holder.monthView.setText(datetimeFormatter.formatMonth(historyItem.getYearAndMonth()));

            SharedLoaders.getCurrencyLoader().load(currency)
                    .into(holder);

            return convertView;
        }

        /**
         * The update replaces the currency and all the rows, then notifies the list so visible
         * rows are rebound.
         */
        public void update(String currency, BonusPayout.HistoryItem[] historyItems) {
            this.currency = currency;

            items.clear();
            addItems(historyItems);
            notifyDataSetChanged();
        }

    }

    /**
     * Each row's holder is also its currency load target, which ties the formatted amount to that
     * holder's current item.
     */
    static class HistoryViewHolder extends SimpleDataTarget<Currency> {

        TextView monthView;
        TextView collectedView;

        BonusPayout.HistoryItem historyItem;

        public HistoryViewHolder() {
            super(true);
        }

        @Override
        public void onDataUpdated(Currency currency) {
            // If the item or currency is missing, the amount text is cleared so a recycled row
            // does not keep a stale amount.
            if (historyItem != null && currency != null) {
                collectedView.setText(currency.exactFormat(currency.toPresent(historyItem.getAmount())));
            } else {
                collectedView.setText("");
            }
        }

    }

    class ContributionsAdapter extends BaseAdapter {

        private final ArrayList<BonusPayout.Contribution> items;
        private final ImageLoader imageLoader;
        private String currency;

        public ContributionsAdapter(ImageLoader imageLoader, String currency, BonusPayout.Contribution[] contributions) {
            this.items = new ArrayList<BonusPayout.Contribution>();
            this.imageLoader = imageLoader;
            this.currency = currency;

            addItems(contributions);
        }

        private void addItems(BonusPayout.Contribution[] contributions) {
            if (contributions != null) {
                items.ensureCapacity(contributions.length);
                for (BonusPayout.Contribution pi : contributions) {
                    items.add(pi);
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public BonusPayout.Contribution getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int i) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContributionViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(BonusPayoutActivity.this)
                        .inflate(R.layout.bonus_payout_contribution_list_item, parent, false);
                holder = new ContributionViewHolder();
                convertView.setTag(holder);

                holder.logoView = (ImageView) convertView.findViewById(R.id.partner_logo);
                holder.nameView = (TextView) convertView.findViewById(R.id.partner_name);
                holder.collectedView = (TextView) convertView.findViewById(R.id.bonus_collected);
            } else {
                holder = (ContributionViewHolder) convertView.getTag();
            }

            BonusPayout.Contribution contribution = getItem(position);
            // As with history rows, the contribution is stored on the holder before the currency
            // load so the callback formats this row's amount.
            holder.contribution = contribution;

            holder.nameView.setText(contribution.getPartnerName());

            SharedLoaders.getCurrencyLoader().load(currency)
                    .into(holder);

            // The partner logo is loaded as a bitmap, cached on disk with DiskCacheStrategy.ALL
            // and decoded with a preference for RGB_565 into the holder's image view.
            imageLoader.forBitmap()
                    .load(contribution.getPartnerLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.logoView);

            return convertView;
        }

        /**
         * The update replaces the currency code and the contribution rows, then redraws; section
         * visibility is rechecked afterwards by onPayoutDetailsReady.
         */
        public void update(String currency, BonusPayout.Contribution[] contributions) {
            this.currency = currency;

            items.clear();
            addItems(contributions);
            notifyDataSetChanged();
        }

    }

    static class ContributionViewHolder extends SimpleDataTarget<Currency> {

        ImageView logoView;
        TextView nameView;
        TextView collectedView;

        BonusPayout.Contribution contribution;

        public ContributionViewHolder() {
            super(true);
        }

        @Override
        public void onDataUpdated(Currency currency) {
            if (contribution != null && currency != null) {
                // The same rule applies as for history rows: both the contribution and the
                // currency must be present, otherwise the amount text is cleared.
                collectedView.setText(currency.exactFormat(currency.toPresent(contribution.getAmount())));
            } else {
                collectedView.setText("");
            }
        }

    }

    /**
     * This target carries currency results to the header amount, and it drops them once the
     * activity is finishing.
     */
    private final DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(false) {
        @Override
        public void onDataUpdated(Currency currency) {
            if (!isFinishing()) {
                onCurrencyReady(currency);
            }
        }
    };

}
