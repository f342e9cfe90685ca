/*
 * Base list screen that pages bonus history from a DataSetBrowser into a timeline-style ListView.
 * Subclasses supply the adapter, browser, header, empty-state view, row colour and row date.
 * onCreate installs the adapter before creating the browser and calling refresh, and each data-set
 * change hands the whole item list to updateHistoryTimeline. That step also switches between the
 * list and an optional empty-state view placed beside it. Scrolling near the end asks the browser
 * for the next page, and onDestroy cancels both loads and drops the browser.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.bonus.BonusHistory;
import com.bellenor.model.pojo.bonus.BonusPersonalHistory;
import com.bellenor.model.pojo.bonus.BonusTransactionStatus;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.AbstractBellenorListActivity;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.CurrencyTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public abstract class BonusHistoryActivity extends AbstractBellenorListActivity implements DataSetBrowser.BrowserObserver, AbsListView.OnScrollListener {

    /**
     * Shared with subclasses through getCalendar, which overwrite its time freely.
     */
    private final Calendar calendar;
    /**
     * Null when the subclass supplies no data source; every use checks for that.
     */
    private DataSetBrowser browser;
    private View progressView;
    private View loadingMoreView;
    private View emptyStateView;

    public BonusHistoryActivity() {
        super();
        // Me.getTimeZone() is read once, at construction, so later zone changes do not reach this
        // calendar.
        calendar = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bonus_history);
        initializeBaseViews();

        progressView = findViewById(R.id.progress);
        // Progress shows until the first refresh ends in onRefreshingFinished.
        progressView.setVisibility(View.VISIBLE);

        // With the default canHideListView the list starts hidden behind the progress view; a
        // subclass returning false keeps it visible.
        if (canHideListView(true, false)) {
            getListView().setVisibility(View.GONE);
        }

        ListView listView = getListView();
        listView.setOnScrollListener(this);
        // The adapter is set before the browser exists, because onDataSetChanged returns early
        // without one.
        BaseAdapter baseAdapter = createListAdapter();
        setListAdapter(baseAdapter);
        browser = createHistoryBrowser(this);
        if (browser != null) {
            browser.refresh();
        }
    }

    protected abstract DataSetBrowser createHistoryBrowser(DataSetBrowser.BrowserObserver browserObserver);

    /**
     * Uses the adapter's own count, so any synthetic rows a subclass adds count as content.
     */
    protected boolean isHistoryEmpty() {
        return getListAdapter().isEmpty();
    }

    @Override
    public void onDataSetChanged() {
        if (isFinishing() || getListAdapter() == null) {
            return;
        }
        if (browser != null) {
            // Passes the browser's full item list, not just the newest page; lastPage is true once
            // the browser has no next page.
            updateHistoryTimeline(browser.getDataSet().getItems(), !browser.hasNextPage());
            if (emptyStateView != null) {
                if (!isHistoryEmpty()) {
                    emptyStateView.setVisibility(View.GONE);
                    getListView().setVisibility(View.VISIBLE);
                } else {
                    emptyStateView.setVisibility(View.VISIBLE);
                    // The list is hidden behind the empty state only when canHideListView allows
                    // it.
                    if (canHideListView(false, true)) {
                        getListView().setVisibility(View.GONE);
                    }
                }
            } else {
                // Without an empty-state view the list is simply made visible, undoing the hide
                // from onCreate.
                if (getListView().getVisibility() != View.VISIBLE) {
                    getListView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both loads and drops the browser, so scroll events and late data changes no
        // longer reach it.
        if (browser != null) {
            browser.cancelLoadingMore();
            browser.cancelRefreshing();
            browser = null;
        }
    }

    @Override
    public void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);
        LayoutInflater inflater = LayoutInflater.from(this);

        listView.setHeaderDividersEnabled(false);
        View headerView = onCreateListHeaderView(inflater, listView);
        if (headerView != null) {
            // Added as non-selectable with no data, so a tap on it is not an item click and
            // getItemAtPosition returns null for it.
            listView.addHeaderView(headerView, null, false);
        }

        // The empty-state view sits next to the list rather than inside it, so it can show while
        // the list is hidden; it is skipped when the parent is not a ViewGroup.
        ViewGroup parent = listView.getParent() instanceof ViewGroup ? (ViewGroup) listView.getParent() : null;
        if (parent != null) {
            emptyStateView = onCreateEmptyStateView(inflater, parent, false);
            if (emptyStateView != null) {
                emptyStateView.setVisibility(View.GONE);
                parent.addView(emptyStateView);
            }
        }

        // The footer stays attached for the list's lifetime; setLoadingMoreVisible toggles only
        // its inner content.
        View loadingMoreFooterView = inflater.inflate(R.layout.loading_more_footer, listView, false);
        if (loadingMoreFooterView != null) {
            listView.addFooterView(loadingMoreFooterView, null, false);
            loadingMoreView = loadingMoreFooterView.findViewById(R.id.loading_more_content);
            if (loadingMoreView != null) {
                loadingMoreView.setVisibility(View.GONE);
            }
        }
    }

    protected abstract View onCreateListHeaderView(@NonNull LayoutInflater inflater, ListView listView);
    protected abstract View onCreateEmptyStateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent);

    @Override
    public void onRefreshingStarted() {
    }

    @Override
    public void onRefreshingFinished(BellenorError error) {
        if (isFinishing()) {
            return;
        }
        // Hides the initial progress and toasts any error; the list itself is shown by
        // onDataSetChanged.
        setProgressVisible(false);
        if (error != null) {
            ToastHelper.toastError(error);
        }
    }

    @Override
    public void onLoadingMoreStarted() {
        if (isFinishing()) {
            return;
        }
        setLoadingMoreVisible(true);
    }

    @Override
    public void onLoadingMoreFinished(BellenorError error) {
        if (isFinishing()) {
            return;
        }
        // Load-more errors are not reported; the footer is only hidden.
        setLoadingMoreVisible(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requests the next page when the last visible row is within two rows of the end, with
        // header and footer counted in totalItemCount. For example 20 total, 8 visible and first
        // visible 10 give 12 <= 12, so loadMore is called on each scroll callback that meets this
        // test.
        if ((browser != null) && (totalItemCount - visibleItemCount <= firstVisibleItem + 2)) {
            browser.loadMore();
        }
    }

    protected void setLoadingMoreVisible(boolean visible) {
        if (loadingMoreView != null) {
            loadingMoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The empty state view is added outside of the {@code ListView} and its visibility is controlled manually.
     * Overwrite to enforce visibility of {@code ListView}.
     */
    protected boolean canHideListView(boolean progressVisible, boolean emptyStateVisible) {
        // By default the list may hide whenever progress or the empty state is showing.
        return progressVisible || emptyStateVisible;
    }

    /**
     * Creates a list adapter.
     * @return adapter
     */
    protected abstract BaseAdapter createListAdapter();

    /**
     * Updates list view.
     * Method will get called any time underlying history data set has changed.
     * @param histories all histories in the data set.
     * @param lastPage whether of not this is the last page of histories.
     */
    protected abstract void updateHistoryTimeline(ArrayList<BonusHistory> histories, boolean lastPage);

    /**
     * Returns a color for the cycle representing history entry.
     * @return color integer
     */
    protected abstract @ColorInt
    int getTimelineColor(BonusHistory bonusHistory);

    /**
     * Returns the text to put to a date {@link TextView}.
     */
    protected abstract CharSequence getTimelineDate(BonusHistory bonusHistory);

    /**
     * Returns the shared instance, not a copy, so callers set its time before reading fields.
     */
    protected Calendar getCalendar() {
        return calendar;
    }

    /**
     * Creates a filled circle drawable for time line cycle.
     * @param color cycle color.
     * @return drawable describing time line cycle.
     */
    protected Drawable createTimelineCycleDrawable(int color) {
        // Used only when a row's cycle view has no GradientDrawable background to recolour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    protected DataSetBrowser getHistoryBrowser() {
        return browser;
    }

    /**
     * Inner class so rows can call the activity's getTimelineColor, getTimelineDate and getString;
     * it keeps its own copy of the items.
     */
    class HistoryAdapter extends BaseAdapter {

        private final ArrayList<BonusHistory> histories;
        private final Context context;

        public HistoryAdapter(Context context) {
            this.histories = new ArrayList<>();
            this.context = context;
        }

        /**
         * Replaces the contents wholesale, and null clears the list; callers pass the full data
         * set each time.
         */
        public void update(List<BonusHistory> histories) {
            this.histories.clear();
            if (histories != null) {
                this.histories.addAll(histories);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return histories.size();
        }

        @Override
        public BonusHistory getItem(int position) {
            return histories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows carry no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            HistoryViewHolder holder;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.bonus_history_item, parent, false);
                holder = new HistoryViewHolder(v);
            } else {
                holder = (HistoryViewHolder) v.getTag();
            }
            BonusHistory bonusHistory = getItem(position);
            holder.topLineView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.bottomLineView.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);
            // An existing oval background is recoloured in place instead of allocating a new
            // drawable on each bind.
            if (holder.cycleView.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) holder.cycleView.getBackground()).setColor(getTimelineColor(bonusHistory));
                holder.cycleView.invalidate();
            } else {
                holder.cycleView.setBackground(createTimelineCycleDrawable(getTimelineColor(bonusHistory)));
            }
            holder.timeView.setText(getTimelineDate(bonusHistory));
            if (bonusHistory instanceof BonusPersonalHistory) {
                holder.partnerView.setText(((BonusPersonalHistory) bonusHistory).getStoreName());
                holder.partnerView.setVisibility(View.VISIBLE);
            } else {
                holder.partnerView.setVisibility(View.GONE);
            }
            holder.collectedView.setAmount(bonusHistory.getAmount(), bonusHistory.getCurrency());
            holder.collectedView.setVisibility(View.VISIBLE);
            boolean showStatus;
            // A missing status is treated as CONFIRMED, which, like every status not listed below,
            // hides the status text.
            BonusTransactionStatus status = bonusHistory.getStatus() != null ? bonusHistory.getStatus() : BonusTransactionStatus.CONFIRMED;
            switch (status) {
                case PENDING_DISTRIBUTION:
                    holder.statusView.setText(R.string.bonus_pending_distribution);
                    showStatus = true;
                    break;
                case PENDING_CONFIRMATION:
                    holder.statusView.setText(R.string.bonus_pending_confirmation);
                    showStatus = true;
                    break;
                case PERIOD_PENDING:
                    holder.statusView.setText(R.string.bonus_payout_status_pending);
                    showStatus = true;
                    break;
                case PERIOD_PAID:
                    holder.statusView.setText(R.string.bonus_payout_status_paid);
                    showStatus = true;
                    break;
                case PERIOD_ROLLED_OVER:
                    holder.statusView.setText(R.string.bonus_payout_status_rolled_over);
                    showStatus = true;
                    break;
                default:
                    showStatus = false;
                    break;
            }
            holder.statusView.setVisibility(showStatus ? View.VISIBLE : View.GONE);
            // A personal history with no id in the last position marks the start of history. It
            // hides the amount and bottom line, shows the top line only when rows exist above it,
            // and takes the previous row's date. The previous row's colour tints the circle only
            // when position is above 1.
            if (bonusHistory instanceof BonusPersonalHistory && ((BonusPersonalHistory) bonusHistory).getId() == null && position == getCount() - 1) {
                holder.topLineView.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
                holder.bottomLineView.setVisibility(View.GONE);
                holder.collectedView.setVisibility(View.GONE);
                // If there is no previous row or it is not a personal history, the exception is
                // caught and the row keeps the settings made above.
                try {
                    BonusPersonalHistory personalHistory = ((BonusPersonalHistory) getItem(position - 1));
                    Drawable d = holder.cycleView.getContext().getDrawable(R.drawable.circle_background_cyan);
                    if (d != null && position > 1) {
                        d.setTint(personalHistory.getColor());
                    }
                    holder.cycleView.setBackground(d);
                    holder.timeView.setText(getTimelineDate(personalHistory));
                    holder.partnerView.setText(getString(R.string.bonus_transaction_history_started_using_bellenor_bonus));
                } catch (Exception error) {
                    // nevermind
                }
            }
            return v;
        }

        private class HistoryViewHolder {
            View topLineView;
            View cycleView;
            View bottomLineView;
            TextView timeView;
            TextView partnerView;
            CurrencyTextView collectedView;
            TextView statusView;

            public HistoryViewHolder(View view) {
                // Stores itself as the view's tag so getView can find it when the row is recycled.
                view.setTag(this);

                topLineView = view.findViewById(R.id.top_line);
                cycleView = view.findViewById(R.id.cycle);
                bottomLineView = view.findViewById(R.id.bottom_line);
                timeView = view.findViewById(R.id.time);
                partnerView = view.findViewById(R.id.partner);
                collectedView = view.findViewById(R.id.collected);
                statusView = view.findViewById(R.id.status);
            }
        }
    }
}
