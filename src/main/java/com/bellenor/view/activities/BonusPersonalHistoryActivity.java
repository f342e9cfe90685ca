/*
 * Lists the user's bonus transactions through BaseListActivity's loader and adapter, under a
 * header that sums the total, pending-distribution and pending-confirmation amounts. onCreate
 * starts a bonus summary load. WeakResultCallback passes the result to bindResult, which stores it
 * and requests its currency, and currencyListener then calls updateTotals to fill the header.
 * updateTotals writes to the views that createHeaderView assigns. Row date labels use formats
 * created lazily in the session time zone, and tapping a transaction opens its receipt.
 */
package com.bellenor.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.loaders.result.BonusResult;
import com.bellenor.controller.paging.CampaignLoader;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.controller.requests.ResultLoader;
import com.bellenor.model.UserSession;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.BonusTransaction;
import com.bellenor.model.pojo.Currency;
import com.bellenor.model.pojo.ListItem;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.HelpCenter;

import lib.async.result.DefaultResultListener;
import lib.async.result.ResultListener;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BonusPersonalHistoryActivity extends BaseListActivity {
    private TextView totalAmountView;
    private TextView undistributedAmountView;
    private TextView unconfirmedAmountView;
    private View unconfirmedRow;
    private View undistributedRow;
    private BaseListActivity.ItemAdapter listAdapter;
    /**
     * Created on first use by the getters below and then cached for the activity's lifetime.
     */
    private DateFormat monthDayFormat;
    private DateFormat yearDateFormat;
    /**
     * Last summary handed to bindResult; updateTotals treats null as all-zero amounts.
     */
    private BonusResult collectedResult;
    private TimeZone timeZone;
    /**
     * A null currency is ignored, so the header keeps its last text.
     */
    private ResultListener<Currency> currencyListener = new DefaultResultListener<Currency>(false) {
        @Override
        protected void onResult(Currency result) {
            if (result != null && !BonusPersonalHistoryActivity.this.isFinishing()) {
                BonusPersonalHistoryActivity.this.updateTotals(result);
            }
        }
    };

    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.s(R.string.bonus_pending_confirmation_title);
        builder.h(R.string.bonus_pending_confirmation_description);
        builder.o(R.string.general_ok, null);
        builder.u();
    }

    /**
     * When the membership count is above zero, the dialog gets an action that opens
     * BonusDistributionActivity plus a close button; otherwise it only offers an acknowledgement.
     */
    private void showDistributionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.s(R.string.bonus_pending_distribution_title);
        builder.h(R.string.bonus_pending_distribution_description);
        // Offer group selection only when the user belongs to at least one group
        if (DaoManager.getInstance().count("membership", null) > 0) {
            builder.o(R.string.bonus_pending_distribution_select_groups_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BonusPersonalHistoryActivity.this.startActivity(new Intent(BonusPersonalHistoryActivity.this, BonusDistributionActivity.class));
                }
            });
            builder.j(R.string.general_close, null);
        } else {
            builder.o(R.string.general_ok, null);
        }
        builder.u();
    }

    /**
     * Built once with the session time zone, so later calls reuse the same zone even if the
     * session's zone changes.
     */
    private DateFormat getYearDateFormat() {
        if (this.yearDateFormat == null) {
            this.yearDateFormat = new SimpleDateFormat(getString(R.string.date_format_default_other_year), Locale.getDefault());
            this.yearDateFormat.setTimeZone(getTimeZone());
        }
        return this.yearDateFormat;
    }

    private DateFormat getMonthDayFormat() {
        if (this.monthDayFormat == null) {
            this.monthDayFormat = new SimpleDateFormat(getString(R.string.date_format_mmm_d), Locale.getDefault());
            this.monthDayFormat.setTimeZone(getTimeZone());
        }
        return this.monthDayFormat;
    }

    /**
     * Cached on first call, so both date formats and every later caller share the zone that was
     * current then.
     */
    private TimeZone getTimeZone() {
        if (this.timeZone == null) {
            this.timeZone = UserSession.getTimeZone();
        }
        return this.timeZone;
    }

    /**
     * The result is stored even when null. When it is null or has no currency, no currency request
     * is made, and the header keeps the text set in createHeaderView.
     */
    private void bindResult(BonusResult result) {
        this.collectedResult = result;
        if (result != null && !TextUtils.isEmpty(result.getCurrency())) {
            BonusController.currency().request(new Currency.Key(result.getCurrency(), SysUtils.getLanguage())).execute(this.currencyListener);
        }
    }

    /**
     * Each amount defaults to 0 without a result, and each pending row is shown (visibility 0 is
     * View.VISIBLE) only when its amount is above 0, otherwise gone (8 is View.GONE). For example,
     * undistributed 0 and unconfirmed 250 hide the distribution row and show the confirmation row
     * with 250 passed through toPresent and exactFormat.
     */
    private void updateTotals(Currency currency) {
        long totalAmount = this.collectedResult != null ? this.collectedResult.getTotalAmount() : 0L;
        long undistributedAmount = this.collectedResult != null ? this.collectedResult.getUndistributedAmount() : 0L;
        long unconfirmedAmount = this.collectedResult != null ? this.collectedResult.getUnconfirmedAmount() : 0L;
        String totalString = currency.exactFormat(currency.toPresent(totalAmount));
        this.totalAmountView.setText(getString(R.string.bonus_transaction_history_totally_collected, totalString));
        if (undistributedAmount > 0) {
            this.undistributedRow.setVisibility(0);
            String undistributedString = currency.exactFormat(currency.toPresent(undistributedAmount));
            this.undistributedAmountView.setText(getString(R.string.bonus_transaction_history_pending_distribution, undistributedString));
        } else {
            this.undistributedRow.setVisibility(8);
        }
        if (unconfirmedAmount > 0) {
            this.unconfirmedRow.setVisibility(0);
            String unconfirmedString = currency.exactFormat(currency.toPresent(unconfirmedAmount));
            this.unconfirmedAmountView.setText(getString(R.string.bonus_transaction_history_pending_confirmation, unconfirmedString));
            // Returning here skips the hide below, which runs only when nothing is unconfirmed.
            return;
        }
        this.unconfirmedRow.setVisibility(8);
    }

    @Override
    protected void onItemClick(ListView listView, View view, int position, long id) {
        super.onItemClick(listView, view, position, id);
        Object item = listView.getItemAtPosition(position);
        if (item instanceof BonusTransaction) {
            BonusTransaction transaction = (BonusTransaction) item;
            startActivity(BonusPersonalReceiptActivity.createIntent(this, transaction.getId(), transaction.getStatus()));
        }
    }

    @Override
    protected CampaignLoader createLoader(CampaignLoader.CampaignLoaderCallback callback) {
        return AccountController.getInstance().bonusTransactions().createLoader(callback);
    }

    @Override
    protected ListAdapter createAdapter() {
        this.listAdapter = new BaseListActivity.ItemAdapter(this);
        return this.listAdapter;
    }

    /**
     * The cast assumes every sorted item is a BonusTransaction; any other ListItem would throw
     * ClassCastException.
     */
    @Override
    protected int getItemSortKey(ListItem item) {
        return ((BonusTransaction) item).getSortKey();
    }

    /**
     * The same calendar first reads the item's year and then the current year (field 1 is
     * Calendar.YEAR). For example, a transaction from an earlier year gets the year-bearing
     * format, while one from this year gets month and day only.
     */
    @Override
    protected CharSequence getDateLabel(ListItem item) {
        long timeMillis = ((BonusTransaction) item).getTimeMillis();
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillis);
        int year = calendar.get(1);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The year is only shown for dates outside the current year
        DateFormat format = year == calendar.get(1) ? getMonthDayFormat() : getYearDateFormat();
        return format.format(new Date(timeMillis));
    }

    /**
     * The contact-support link exists only if the empty layout contains it; it opens a help center
     * article about missing transactions.
     */
    @Override
    protected View createEmptyView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View emptyView = inflater.inflate(R.layout.empty_bonus_personal_history, parent, attachToRoot);
        TextView contactSupportView = (TextView) emptyView.findViewById(R.id.empty_states_contact_support);
        if (contactSupportView != null) {
            contactSupportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpCenter.openArticleInBrowser(BonusPersonalHistoryActivity.this, "1wcqh6g89x", "cashback-missing-transactions");
                }
            });
        }
        return emptyView;
    }

    /**
     * The header starts with an empty total and both pending rows hidden until updateTotals runs.
     * Each help icon opens its own explanation dialog.
     */
    @Override
    protected View createHeaderView(LayoutInflater inflater, ListView listView) {
        View view = inflater.inflate(R.layout.bonus_personal_history_header, listView, false);
        this.totalAmountView = (TextView) view.findViewById(R.id.bonus_total_amount);
        this.unconfirmedRow = view.findViewById(R.id.unconfirmed_row);
        this.unconfirmedAmountView = (TextView) view.findViewById(R.id.bonus_unconfirmed_amount);
        this.undistributedRow = view.findViewById(R.id.undistributed_row);
        this.undistributedAmountView = (TextView) view.findViewById(R.id.bonus_undistributed_amount);
        this.totalAmountView.setText(getString(R.string.bonus_transaction_history_totally_collected, ""));
        this.unconfirmedRow.setVisibility(8);
        this.undistributedRow.setVisibility(8);
        view.findViewById(R.id.bonus_unconfirmed_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BonusPersonalHistoryActivity.this.showConfirmationDialog();
            }
        });
        view.findViewById(R.id.bonus_undistributed_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BonusPersonalHistoryActivity.this.showDistributionDialog();
            }
        });
        return view;
    }

    /**
     * Each load replaces the adapter's items with the full list passed in.
     */
    @Override
    protected void onItemsLoaded(ArrayList<ListItem> items, boolean endOfData) {
        this.listAdapter.setItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing a weak callback lets the summary result reach bindResult without the pending
        // load holding the activity.
        AccountController.getInstance().bonusSummary().loader().load(new WeakResultCallback(this));
        BellenorAnalytics.getInstance().showedBonusReceipts();
    }

    // Holds the activity weakly so a pending load does not leak it
    private static class WeakResultCallback implements ResultLoader.ResultCallback<BonusResult> {
        /**
         * Once the activity has been collected or is finishing, results are dropped.
         */
        private final WeakReference<BonusPersonalHistoryActivity> activityRef;

        public WeakResultCallback(BonusPersonalHistoryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(BonusResult result, boolean fromCache) {
            BonusPersonalHistoryActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.bindResult(result);
            }
        }

        @Override
        public void onError(RequestError error) {
        }
    }
}
