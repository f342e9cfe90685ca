/*
 * Shows one bonus payout as a header with its date, amount and account details, above a list with
 * a history section and a contribution section. onCreate reads the group id and a serialized
 * payout from the intent built by createIntent. It binds that payout right away and builds the
 * sectioned adapter. It then requests a fresh payout, and updatePayout rebinds the header and both
 * adapters when it arrives. Amounts are formatted asynchronously once a currency is delivered: the
 * header reads its payout back from amountView's tag, and each list row's view holder is itself
 * the currency listener. bindPayout writes to the header views that initHeaderViews assigns.
 */
package com.bellenor.view.activities;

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

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.controller.requests.bonus.GetBonusPayoutRequest;
import com.bellenor.model.pojo.BonusPayout;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.widgets.HorizontalLabeledTextView;

import lib.async.result.DefaultResultListener;
import lib.async.result.ResultListener;
import lib.ui.list.adapter.SectionedAdapter;

import java.util.ArrayList;

public class BonusPayoutActivity extends BaseActivity2 {
    private View contributionHeader;
    private View historyHeader;
    private View footerView;
    private HorizontalLabeledTextView dateView;
    private HorizontalLabeledTextView amountView;
    private HorizontalLabeledTextView accountNumberView;
    private HorizontalLabeledTextView accountOwnerView;
    private HistoryAdapter historyAdapter;
    private ContributionAdapter contributionAdapter;
    /**
     * Record whether each section is currently active, so updatePayout toggles headers and the
     * footer only when a section becomes empty or non-empty.
     */
    private boolean hasHistory;
    private boolean hasContributions;
    /**
     * A result can arrive after the activity has started finishing, so views are only touched
     * while it is not finishing.
     */
    private ResultListener<Currency> currencyListener = new DefaultResultListener<Currency>(false) {
        @Override
        protected void onResult(Currency currency) {
            if (!isFinishing()) {
                showAmount(currency);
            }
        }
    };
    /**
     * Delivers the refreshed payout requested in onCreate; like currencyListener, it ignores
     * results that arrive once the activity is finishing.
     */
    private ResultListener<BonusPayout> payoutListener = new DefaultResultListener<BonusPayout>(false) {
        @Override
        protected void onResult(BonusPayout payout) {
            if (!isFinishing()) {
                updatePayout(payout);
            }
        }
    };

    /**
     * The extra keys must match the ones onCreate reads; onCreate reads the payout back with
     * getSerializableExtra and finishes if the group id is empty or the payout is missing.
     */
    public static Intent createIntent(Context context, String groupGid, BonusPayout payout) {
        Intent intent = new Intent(context, BonusPayoutActivity.class);
        intent.putExtra("group_gid", groupGid);
        intent.putExtra("payout", payout);
        return intent;
    }

    /**
     * Builds the list in this order: history header, history rows, footer note, contribution
     * header, contribution rows. It also assigns the header, footer and adapter fields that
     * updatePayout later reuses, so it must run before any payout result is handled.
     */
    private SectionedAdapter createAdapter(BonusPayout payout) {
        SectionedAdapter sectionedAdapter = new SectionedAdapter();

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ListView listView = getListView();
        historyHeader = layoutInflater.inflate(R.layout.bonus_payout_history_header, listView, false);
        sectionedAdapter.addView(historyHeader, false);

        historyAdapter = new HistoryAdapter(payout.getCurrency(), payout.getHistory());
        sectionedAdapter.addAdapter(historyAdapter);

        footerView = layoutInflater.inflate(R.layout.bonus_payout_history_footer, getListView(), false);
        TextView noteView = (TextView) footerView.findViewById(R.id.note);
        // The highlighted part of the footer note opens a help center article in the browser.
        TextHelper.setHighlightText(noteView, R.string.bonus_payout_month_earned_note,
                new TextHelper.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(int i) {
                        HelpCenter.openArticleInBrowser(BonusPayoutActivity.this, "r8t68wgx1r");
                    }
                });
        sectionedAdapter.addView(footerView, false);

        contributionHeader = layoutInflater.inflate(R.layout.bonus_payout_contribution_header, getListView(), false);
        sectionedAdapter.addView(contributionHeader, false);

        contributionAdapter = new ContributionAdapter(ImageLoader.with(this), payout.getCurrency(), payout.getContributions());
        sectionedAdapter.addAdapter(contributionAdapter);

        // Section headers and footer are only shown while their section has items
        hasHistory = historyAdapter.getCount() > 0;
        sectionedAdapter.setActive(historyHeader, hasHistory);
        sectionedAdapter.setActive(footerView, hasHistory);
        hasContributions = contributionAdapter.getCount() > 0;
        sectionedAdapter.setActive(contributionHeader, hasContributions);
        return sectionedAdapter;
    }

    /**
     * Formats only when both the currency and the tagged payout are present; otherwise the amount
     * view keeps its previous text. The stored amount goes through toPresent before exactFormat.
     */
    private void showAmount(Currency currency) {
        BonusPayout payout = (BonusPayout) amountView.getTag();
        if (currency != null && payout != null) {
            amountView.setText(currency.exactFormat(currency.toPresent(payout.getAmount())));
        }
    }

    /**
     * Hides the loading state, rebinds the header and replaces both adapters' contents, then
     * compares the new counts with the stored flags. For example, if the intent payout had 0
     * contributions and the refreshed one has 3, hasContributions flips from false to true and the
     * contribution header is activated.
     */
    private void updatePayout(BonusPayout payout) {
        setLoading(false);
        bindPayout(payout);
        historyAdapter.updateItems(payout.getCurrency(), payout.getHistory());
        contributionAdapter.updateItems(payout.getCurrency(), payout.getContributions());
        // The cast relies on the list adapter being the SectionedAdapter that onCreate set from
        // createAdapter.
        SectionedAdapter sectionedAdapter = (SectionedAdapter) getListAdapter();
        boolean oldHasHistory = hasHistory;
        hasHistory = historyAdapter.getCount() > 0;
        if (hasHistory != oldHasHistory) {
            sectionedAdapter.setActive(historyHeader, hasHistory);
            sectionedAdapter.setActive(footerView, hasHistory);
        }
        boolean oldHasContributions = hasContributions;
        hasContributions = contributionAdapter.getCount() > 0;
        if (hasContributions != oldHasContributions) {
            sectionedAdapter.setActive(contributionHeader, hasContributions);
        }
    }

    /**
     * An empty timestamp marks a pending payout: the title shows the pending text and the date row
     * is hidden. Otherwise the parsed timestamp supplies both the full-format title and the date
     * row. The account number and owner rows are hidden when empty and shown again when a later
     * payout has them.
     */
    private void bindPayout(BonusPayout payout) {
        if (TextUtils.isEmpty(payout.getTimestamp())) {
            setTitleRes(R.string.bonus_payout_status_pending);
            dateView.setVisibility(View.GONE);
        } else {
            long timestamp = DateUtils.parseTimestamp(payout.getTimestamp());
            DatetimeFormatter dateFormatter = DatetimeFormatter.getDefault();
            setTitleText(dateFormatter.formatFull(timestamp));
            dateView.setText(dateFormatter.formatDate(timestamp, false));
            dateView.setVisibility(View.VISIBLE);
        }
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
        // The amount is formatted once the currency has been loaded
        amountView.setTag(payout);
        BonusController.currency().request(new Currency.Key(payout.getCurrency()))
                .execute(currencyListener);
    }

    /**
     * Creates the payout header once per list and keeps its four labeled rows for bindPayout and
     * showAmount.
     */
    @Override
    protected void initHeaderViews(ListView listView) {
        super.initHeaderViews(listView);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View headerView = layoutInflater.inflate(R.layout.bonus_payout_header, listView, false);
        // The false third argument makes the header non-selectable, so taps on it are not treated
        // as item clicks.
        listView.addHeaderView(headerView, null, false);

        dateView = (HorizontalLabeledTextView) headerView.findViewById(R.id.payout_date);
        amountView = (HorizontalLabeledTextView) headerView.findViewById(R.id.payout_amount);
        accountNumberView = (HorizontalLabeledTextView) headerView.findViewById(R.id.payout_account_number);
        accountOwnerView = (HorizontalLabeledTextView) headerView.findViewById(R.id.payout_account_owner);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_bonus_payout);
        setupToolbar(true, true);

        String groupGid = getIntent().getStringExtra("group_gid");
        BonusPayout payout = (BonusPayout) getIntent().getSerializableExtra("payout");
        // Without a usable group id or payout there is nothing to show or refresh, so the activity
        // closes without binding.
        if (TextUtils.isEmpty(groupGid) || payout == null) {
            finish();
        } else {
            bindPayout(payout);
            SectionedAdapter sectionedAdapter = createAdapter(payout);
            setListAdapter(sectionedAdapter);
            // The loading state stays on until payoutListener's result reaches updatePayout.
            setLoading(true);
            // A payout without an id is resolved as the group's latest payout; otherwise that
            // exact payout is fetched by group and id.
            if (TextUtils.isEmpty(payout.getId())) {
                BonusController.latestPayout().request(groupGid)
                        .execute(payoutListener);
            } else {
                GetBonusPayoutRequest request = new GetBonusPayoutRequest(groupGid, payout.getId());
                BonusController.payout().request(request)
                        .execute(payoutListener);
            }
        }
    }

    /**
     * Each holder is both the row's view cache and its currency listener. Because rows are
     * recycled, getView reassigns item, and onResult formats whichever item the holder shows at
     * that moment. A missing item or currency blanks the amount.
     */
    static class HistoryViewHolder extends DefaultResultListener<Currency> {
        public BonusPayout.HistoryItem item;
        public TextView monthView;
        public TextView collectedView;

        public HistoryViewHolder() {
            super(true);
        }

        @Override
        protected void onResult(Currency currency) {
            if (item != null && currency != null) {
                collectedView.setText(currency.exactFormat(currency.toPresent(item.getAmount())));
            } else {
                collectedView.setText("");
            }
        }
    }

    /**
     * Backs the history section with a list copied from the payout's array; a null array gives an
     * empty section. Rows are not clickable, and positions serve as ids.
     */
    class HistoryAdapter extends BaseAdapter {
        private String currencyCode;
        private DatetimeFormatter formatter;
        private ArrayList<BonusPayout.HistoryItem> items = new ArrayList<>();

        public HistoryAdapter(String currencyCode, BonusPayout.HistoryItem[] items) {
            formatter = DatetimeFormatter.getDefault();
            this.currencyCode = currencyCode;
            addItems(items);
        }

        /**
         * Appends without clearing; updateItems clears first so that a refresh replaces the rows
         * rather than duplicating them.
         */
        private void addItems(BonusPayout.HistoryItem[] historyItems) {
            if (historyItems != null) {
                items.ensureCapacity(historyItems.length);
                for (BonusPayout.HistoryItem historyItem : historyItems) {
                    items.add(historyItem);
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public BonusPayout.HistoryItem getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * notifyDataSetChanged makes visible rows rebind, which also re-requests the currency for
         * the new code.
         */
        public void updateItems(String currencyCode, BonusPayout.HistoryItem[] items) {
            this.currencyCode = currencyCode;
            this.items.clear();
            addItems(items);
            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        /**
         * The holder pattern inflates a row only when no recycled view is supplied and otherwise
         * reuses the holder stored in its tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            HistoryViewHolder viewHolder;
            if (convertView == null) {
                view = LayoutInflater.from(BonusPayoutActivity.this).inflate(R.layout.bonus_payout_history_list_item, parent, false);
                viewHolder = new HistoryViewHolder();
                view.setTag(viewHolder);
                viewHolder.monthView = (TextView) view.findViewById(R.id.month);
                viewHolder.collectedView = (TextView) view.findViewById(R.id.bonus_collected);
            } else {
                view = convertView;
                viewHolder = (HistoryViewHolder) view.getTag();
            }

            BonusPayout.HistoryItem item = getItem(position);

            viewHolder.item = item;
            viewHolder.monthView.setText(formatter.formatMonth(item.getYearAndMonth()));

            // A currency request is issued on every bind with the adapter's current code and the
            // device language, and the result goes straight to this row's holder.
            BonusController.currency().request(new Currency.Key(currencyCode, SysUtils.getLanguage()))
                    .execute(viewHolder);

            return view;
        }
    }

    /**
     * Same recycling-aware listener pattern as HistoryViewHolder, for contribution rows: the
     * amount follows the contribution the holder currently shows, or is blanked when it or the
     * currency is missing.
     */
    static class ContributionViewHolder extends DefaultResultListener<Currency> {
        BonusPayout.Contribution contribution;
        ImageView logoView;
        TextView nameView;
        TextView amountView;

        public ContributionViewHolder() {
            super(true);
        }

        @Override
        protected void onResult(Currency currency) {
            if (contribution != null && currency != null) {
                amountView.setText(currency.exactFormat(currency.toPresent(contribution.getAmount())));
            } else {
                amountView.setText("");
            }
        }
    }

    /**
     * Backs the contribution section, copying the payout's array with null treated as empty. Rows
     * are not clickable, and the partner logo is loaded through the shared image loader.
     */
    class ContributionAdapter extends BaseAdapter {
        private String currencyCode;
        private ImageLoader imageLoader;
        private ArrayList<BonusPayout.Contribution> contributions = new ArrayList<>();

        public ContributionAdapter(ImageLoader imageLoader, String currencyCode, BonusPayout.Contribution[] contributions) {
            this.imageLoader = imageLoader;
            this.currencyCode = currencyCode;
            addItems(contributions);
        }

        private void addItems(BonusPayout.Contribution[] contributionItems) {
            if (contributionItems != null) {
                contributions.ensureCapacity(contributionItems.length);
                for (BonusPayout.Contribution contribution : contributionItems) {
                    contributions.add(contribution);
                }
            }
        }

        @Override
        public int getCount() {
            return contributions.size();
        }

        @Override
        public BonusPayout.Contribution getItem(int i) {
            return contributions.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void updateItems(String currencyCode, BonusPayout.Contribution[] contributions) {
            this.currencyCode = currencyCode;
            this.contributions.clear();
            addItems(contributions);
            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ContributionViewHolder viewHolder;
            if (convertView == null) {
                view = LayoutInflater.from(BonusPayoutActivity.this).inflate(R.layout.bonus_payout_contribution_list_item, parent, false);
                viewHolder = new ContributionViewHolder();
                view.setTag(viewHolder);
                viewHolder.logoView = (ImageView) view.findViewById(R.id.partner_logo);
                viewHolder.nameView = (TextView) view.findViewById(R.id.partner_name);
                viewHolder.amountView = (TextView) view.findViewById(R.id.bonus_collected);
            } else {
                view = convertView;
                viewHolder = (ContributionViewHolder) view.getTag();
            }

            BonusPayout.Contribution contribution = getItem(position);
            viewHolder.contribution = contribution;
            viewHolder.nameView.setText(contribution.getPartnerName());

            // Like the history rows, each bind asks for the currency in the device language and
            // delivers it to the holder.
            BonusController.currency().request(new Currency.Key(currencyCode, SysUtils.getLanguage()))
                    .execute(viewHolder);
            // The logo is decoded as RGB_565, which uses less memory per pixel than ARGB_8888 but
            // drops the alpha channel.
            imageLoader.newRequest()
                    .load(contribution.getPartnerLogo())
                    .diskCacheStrategy(DiskCacheStrategy.a)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(viewHolder.logoView);

            return view;
        }
    }
}
