/*
 * Shows a user's personal bonus history as a timeline list under a header that sums up the
 * collected, pending-confirmation and pending-distribution amounts. onCreate starts a bonus total
 * load. When the total arrives, its currency code starts a currency load, and the header amounts
 * are filled in only once that currency arrives, so the header first shows the collected label
 * with an empty amount. createHistoryBrowser and createListAdapter supply the browser and the
 * adapter, and updateHistoryTimeline hands each received list to that adapter. Timeline dates use
 * formats and a time zone that are built on first use and then reused.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.ServiceCore;
import com.bellenor.controller.browsers.BonusPersonalHistoryBrowser;
import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.controller.loaders.BonusTotalLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.model.pojo.bonus.BonusHistory;
import com.bellenor.model.pojo.bonus.BonusPersonalHistory;
import com.bellenor.model.pojo.bonus.BonusTotal;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.HelpCenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BonusPersonalHistoryActivity extends BonusHistoryActivity {

    /**
     * Latest loaded total, kept so onCurrencyUpdated can read its amounts once the currency
     * arrives later; it stays null until the load returns, or if the load yields nothing.
     */
    private BonusTotal bonusTotal;

    private TextView bonusTotalTextView;
    private TextView bonusUnconfirmedTextView;
    private View bonusUnconfirmedRowView;
    private TextView bonusUndistributedTextView;
    private View bonusUndistributedRowView;
    /**
     * These two formats and the time zone below stay null until their getters first create them;
     * each is created once and reused.
     */
    private DateFormat sameYearDateFormat;
    private DateFormat otherYearDateFormat;
    private TimeZone timeZone;

    /**
     * Assigned in createListAdapter; updateHistoryTimeline calls it directly, so the adapter must
     * be created before any history is delivered.
     */
    private HistoryAdapter historyAdapter;

    /**
     * Informational dialog with only an OK button; it is opened from the help icon on the
     * unconfirmed row.
     */
    private void eHelpOfUnconfirmed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.bonus_pending_confirmation_title);
        builder.setMessage(R.string.bonus_pending_confirmation_description);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    /**
     * Offers a shortcut to the distribution screen only when the group summary DAO counts at least
     * one group matching the member, admin or guardian condition; with a count of zero the dialog
     * just closes on OK.
     */
    private void eHelpOfUndistributed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.bonus_pending_distribution_title);
        builder.setMessage(R.string.bonus_pending_distribution_description);
        if (DaoManager.getGroupSummaryDao().getCount("(member OR admin OR guardian)", null) > 0) {
            builder.setPositiveButton(R.string.bonus_pending_distribution_select_groups_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(BonusPersonalHistoryActivity.this, BonusDistributionActivity.class));
                }
            });
            builder.setNegativeButton(R.string.general_close, null);
        } else {
            builder.setPositiveButton(R.string.general_ok, null);
        }
        builder.show();
    }

    @Override
    protected DataSetBrowser createHistoryBrowser(DataSetBrowser.BrowserObserver browserObserver) {
        return new BonusPersonalHistoryBrowser(browserObserver, ServiceCore.getInstance().getController());
    }

    @Override
    protected BaseAdapter createListAdapter() {
        historyAdapter = new HistoryAdapter(this);
        return historyAdapter;
    }

    /**
     * Expects every timeline entry to be a BonusPersonalHistory; the color is taken from the entry
     * itself.
     */
    @Override
    protected int getTimelineColor(BonusHistory transaction) {
        return ((BonusPersonalHistory) transaction).getColor();
    }

    /**
     * The year-inclusive format is used for entries from a calendar year other than the current
     * one.
     */
    private DateFormat getOtherYearDateFormat() {
        if (otherYearDateFormat == null) {
            otherYearDateFormat = new SimpleDateFormat(getString(R.string.date_format_default_other_year),
                    Locale.getDefault());
            otherYearDateFormat.setTimeZone(getTimeZone());
        }
        return otherYearDateFormat;
    }

    private DateFormat getSameYearDateFormat() {
        if (sameYearDateFormat == null) {
            sameYearDateFormat = new SimpleDateFormat(getString(R.string.date_format_mmm_d), Locale.getDefault());
            sameYearDateFormat.setTimeZone(getTimeZone());
        }
        return sameYearDateFormat;
    }

    /**
     * Read from Me once and cached, so both formats render in the same zone.
     */
    private TimeZone getTimeZone() {
        if (timeZone == null) {
            timeZone = Me.getTimeZone();
        }
        return timeZone;
    }

    /**
     * One Calendar is reused: the entry's year is read first, then the calendar is reset to now to
     * compare years. For example, an entry from December of last year gets the other-year format,
     * while one from January of this year gets the month-day format.
     */
    @Override
    protected CharSequence getTimelineDate(BonusHistory transaction) {
        final long timestamp = ((BonusPersonalHistory) transaction).getTimestamp();
        final Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timestamp);
        final int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(System.currentTimeMillis());
        final String date;
        if (year == calendar.get(Calendar.YEAR)) {
            date = getSameYearDateFormat().format(new Date(timestamp));
        } else {
            date = getOtherYearDateFormat().format(new Date(timestamp));
        }
        return date;
    }

    /**
     * Drops null currencies and updates that arrive while the activity is finishing, so header
     * views are not touched on a closing screen.
     */
    private final DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(false) {
        @Override
        public void onDataUpdated(Currency currency) {
            if (currency != null && !isFinishing()) {
                onCurrencyUpdated(currency);
            }
        }
    };

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The result goes to onBonusTotalLoaded; the lambda returns null only because the callback
        // type the loader takes requires a return value.
        BonusTotalLoader.load()
                .cacheLifetime(0)
                .into(false, getLifecycle(), bonusTotal -> {
                    onBonusTotalLoaded(bonusTotal);
                    return null;
                });
        BellenorAnalytics.getInstance().showedBonusReceipts();
    }

    @Override
    protected View onCreateEmptyStateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The support link in the empty state opens a help center article in the browser, if the
        // layout contains that view.
        View emptyStateView = inflater.inflate(R.layout.empty_bonus_personal_history, container, attachToRoot);
        TextView textView = emptyStateView.findViewById(R.id.empty_states_contact_support);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpCenter.openArticleInBrowser(BonusPersonalHistoryActivity.this,
                            "1wcqh6g89x", "cashback-missing-transactions");
                }
            });
        }
        return emptyStateView;
    }

    @Override
    protected View onCreateListHeaderView(LayoutInflater layoutInflater, ListView listView) {
        final View headerView = layoutInflater.inflate(R.layout.bonus_personal_history_header, listView, false);
        bonusTotalTextView = headerView.findViewById(R.id.bonus_total_amount);
        bonusUnconfirmedRowView = headerView.findViewById(R.id.unconfirmed_row);
        bonusUnconfirmedTextView = headerView.findViewById(R.id.bonus_unconfirmed_amount);
        bonusUndistributedRowView = headerView.findViewById(R.id.undistributed_row);
        bonusUndistributedTextView = headerView.findViewById(R.id.bonus_undistributed_amount);

        // Placeholder state until a currency arrives: the collected label has an empty amount and
        // both pending rows are hidden.
        bonusTotalTextView.setText(getString(R.string.bonus_transaction_history_totally_collected, ""));
        bonusUnconfirmedRowView.setVisibility(View.GONE);
        bonusUndistributedRowView.setVisibility(View.GONE);

        headerView.findViewById(R.id.bonus_unconfirmed_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eHelpOfUnconfirmed();
            }
        });
        headerView.findViewById(R.id.bonus_undistributed_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eHelpOfUndistributed();
            }
        });
        return headerView;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The instanceof check ignores any item that is not a history entry, such as a header row.
        Object object = l.getItemAtPosition(position);
        if (object instanceof BonusPersonalHistory) {
            BonusPersonalHistory bonusHistory = (BonusPersonalHistory) object;
            // Entries without an id open nothing, because the receipt screen is addressed by id.
            if (bonusHistory.getId() == null) {
                return;
            }
            startActivity(BonusPersonalReceiptActivity.createIntent(this, bonusHistory.getId(), bonusHistory.getStatus()));
        }
    }

    private void onBonusTotalLoaded(BonusTotal bonusTotal) {
        this.bonusTotal = bonusTotal;
        // A null total or a blank currency code skips the currency load, which leaves the header
        // in its placeholder state.
        if (bonusTotal != null && !TextUtils.isEmpty(bonusTotal.getCurrency())) {
            String key = bonusTotal.getCurrency();
            SharedLoaders.getCurrencyLoader().load(key).into(currencyTarget);
        }
    }

    private void onCurrencyUpdated(Currency currency) {
        // With no total, every amount falls back to 0; each value is converted with toPresent
        // before exactFormat.
        final long amount = this.bonusTotal != null ? this.bonusTotal.getAmount() : 0;
        final long undistributedAmount = this.bonusTotal != null ? this.bonusTotal.getUndistributedAmount() : 0;
        final long unconfirmedAmount = this.bonusTotal != null ? this.bonusTotal.getUnconfirmedAmount() : 0;

        bonusTotalTextView.setText(getString(R.string.bonus_transaction_history_totally_collected,
                currency.exactFormat(currency.toPresent(amount))));
        // Pending rows appear only for positive amounts. For example, an undistributed amount of 0
        // with an unconfirmed amount of 250 shows only the unconfirmed row, and a later update can
        // hide a row again.
        if (undistributedAmount > 0) {
            bonusUndistributedRowView.setVisibility(View.VISIBLE);
            bonusUndistributedTextView.setText(getString(R.string.bonus_transaction_history_pending_distribution,
                    currency.exactFormat(currency.toPresent(undistributedAmount))));
        } else {
            bonusUndistributedRowView.setVisibility(View.GONE);
        }
        if (unconfirmedAmount > 0) {
            bonusUnconfirmedRowView.setVisibility(View.VISIBLE);
            bonusUnconfirmedTextView.setText(getString(R.string.bonus_transaction_history_pending_confirmation,
                    currency.exactFormat(currency.toPresent(unconfirmedAmount))));
        } else {
            bonusUnconfirmedRowView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateHistoryTimeline(ArrayList<BonusHistory> transactions, boolean isLast) {
        // Only a final, non-empty page gets the extra entry. The copy is sized one larger so the
        // caller's list is left unchanged; for example, 3 transactions reach the adapter as 4
        // items. Null lists and non-final lists are passed through as they are.
        if (isLast && transactions != null && !transactions.isEmpty()) {
            // An empty entry is appended after the last item of a complete history
            ArrayList<BonusHistory> list = new ArrayList<>(transactions.size() + 1);
            list.addAll(transactions);
            list.add(new BonusPersonalHistory());
            historyAdapter.update(list);
        } else {
            historyAdapter.update(transactions);
        }
    }

}
