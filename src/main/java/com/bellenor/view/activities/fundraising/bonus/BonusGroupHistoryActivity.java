/*
 * Shows one group's bonus payout history as a timeline, opened either with a group id or with an
 * already-loaded group balance. onCreate reads those extras before calling the base class, whose
 * onCreate builds the adapter and the paged payouts browser from getSupportCode(). Group, balance
 * and payout-account live data then feed updateGroup, updateBalance and updatePayoutAccount. These
 * set the subtitle, push pending funds into PayoutsAdapter as an extra first row, and switch
 * between the header's list header and its empty-state view. Row colours and dates come from each
 * payout's timestamp, read against the current month and year.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.ServiceCore;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.browsers.BonusGroupPayoutsBrowser;
import com.bellenor.controller.browsers.DataSetBrowser;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.model.entities.BonusGroupPayoutAccount;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.pojo.bonus.BonusHistory;
import com.bellenor.model.pojo.bonus.BonusPayout;
import com.bellenor.model.pojo.bonus.BonusSupporterSummary;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.Logger;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.vm.GroupSummaryViewModel;
import com.bellenor.vm.fundraising.bonus.BonusGroupBalanceViewModel;
import com.bellenor.vm.fundraising.bonus.BonusGroupSupportersViewModel;
import com.bellenor.vm.fundraising.bonus.BonusPayoutAccountViewModel;
import com.bellenor.vm.fundraising.bonus.BonusViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BonusGroupHistoryActivity extends BonusHistoryActivity implements View.OnClickListener {
    /**
     * Key for a serialized BonusGroupBalance; the group id travels under the separate "group_gid"
     * key used by the other factory.
     */
    public static final String EXTRA_GROUP_BALANCE = "group_balance";

    private String groupGid;
    private BonusGroupBalance balance;
    private GroupSummary group;
    private BonusViewModel bonusViewModel;
    private PayoutsAdapter payoutsAdapter;
    /**
     * Month-only format for dates in the current year; onCreate gives it the user's time zone,
     * which the other-year format then copies.
     */
    private final DateFormat sameYearDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
    /**
     * Created lazily by getOtherYearDateFormat because its pattern comes from a string resource.
     */
    private DateFormat otherYearDateFormat;
    /**
     * Lives inside the list header; updateAdapterViews shows either this view or listHeaderView
     * once data is known.
     */
    private View emptyStateHeaderView;
    private View listHeaderView;

    /**
     * Identifies the group only by id, so the balance arrives later through
     * BonusGroupBalanceViewModel.
     */
    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, BonusGroupHistoryActivity.class);
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    /**
     * Carries a ready balance, so pending funds and the support code are available without waiting
     * for a load.
     */
    public static Intent createIntent(Context context, BonusGroupBalance balance) {
        Intent intent = new Intent(context, BonusGroupHistoryActivity.class);
        intent.putExtra(EXTRA_GROUP_BALANCE, balance);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras must be read before super.onCreate, because the base onCreate calls
        // createListAdapter and createHistoryBrowser. The browser is built only when
        // getSupportCode(), derived from these fields, is non-empty.
        groupGid = getIntent().getStringExtra("group_gid");
        balance = (BonusGroupBalance) getIntent().getSerializableExtra(EXTRA_GROUP_BALANCE);

        super.onCreate(savedInstanceState);
        // Formats months in the user's zone rather than the device default, matching the calendar
        // that getTimelineDate compares against.
        sameYearDateFormat.setTimeZone(Me.getTimeZone());

        // With neither extra there is no group to show; the base onCreate has already run, but it
        // created no browser because the support code is empty.
        if (TextUtils.isEmpty(groupGid) && balance == null) {
            finish();
            return;
        }

        ViewModelProvider provider = new ViewModelProvider(this);

        // Group-based observers exist only when an id was given; a balance-only launch keeps the
        // balance from the intent.
        if (!TextUtils.isEmpty(groupGid)) {
            provider.get(GroupSummaryViewModel.class).getData(groupGid).observe(this, this::updateGroup);
            provider.get(BonusGroupBalanceViewModel.class).getLiveData(groupGid).observeData(this, this::updateBalance);
            provider.get(BonusPayoutAccountViewModel.class).getLiveData(groupGid).observeData(this, this::updatePayoutAccount);
        }
        bonusViewModel = provider.get(BonusViewModel.class);

        // Applies the intent's balance at once, so the subtitle and the pending-funds row appear
        // before any load.
        if (balance != null) {
            updateBalance(balance);
        }

        // getSupportCode() falls back to the group id when no balance was passed.
        if (!TextUtils.isEmpty(getSupportCode())) {
            provider.get(BonusGroupSupportersViewModel.class).getLiveData(getSupportCode()).observeData(this, this::updateSupporters);
        }

        APIs.bonusApi().pullBonusSources();

        BellenorAnalytics.getInstance().showedBonusGroupPage();
    }

    private void updateSupporters(BonusSupporterSummary supporterSummary) {
    }

    /**
     * Returns null when there is no support code, which leaves the base class without a browser,
     * so no refresh, paging or data callbacks happen.
     */
    @Nullable
    @Override
    protected DataSetBrowser createHistoryBrowser(DataSetBrowser.BrowserObserver browserObserver) {
        String supportCode = getSupportCode();
        return TextUtils.isEmpty(supportCode) ? null : new BonusGroupPayoutsBrowser(browserObserver, ServiceCore.getInstance().getController(), supportCode);
    }

    @Override
    protected BaseAdapter createListAdapter() {
        payoutsAdapter = new PayoutsAdapter(this);
        return payoutsAdapter;
    }

    /**
     * The header row carries no data and cannot be selected, so only adapter rows pass the type
     * check. The pending row is a BonusPayout subclass and also opens BonusPayoutActivity.
     */
    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        Object item = listView.getItemAtPosition(position);
        if (item instanceof BonusPayout) {
            startActivity(BonusPayoutActivity.createIntent(this, getSupportCode(), (BonusPayout) item));
        }
    }

    /**
     * Builds the month-and-year format on first use and gives it the same time zone as the
     * month-only format.
     */
    private DateFormat getOtherYearDateFormat() {
        if (otherYearDateFormat == null) {
            otherYearDateFormat = new SimpleDateFormat(getString(R.string.date_format_mmmm_yyyy), Locale.getDefault());
            otherYearDateFormat.setTimeZone(sameYearDateFormat.getTimeZone());
        }
        return otherYearDateFormat;
    }

    @Override
    protected void updateHistoryTimeline(ArrayList<BonusHistory> histories, boolean lastPage) {
        // Replaces all paid-out rows with the browser's full data set, then decides again whether
        // the header shows the list header or the empty state.
        payoutsAdapter.update(histories);
        updateAdapterViews();
    }

    /**
     * Twelve month colours, January at index 0, loaded on first use and reused for every row.
     */
    private int[] cycleColors;

    /**
     * The pending row has its own colour; every other row is coloured by the month of its
     * timestamp.
     */
    protected @ColorInt int getTimelineColor(BonusHistory bonusHistory) {
        if (bonusHistory instanceof PendingPayout) {
            return getResources().getColor(R.color.bonus_payout_pending);
        } else {
            if (cycleColors == null) {
                Resources resources = getResources();
                cycleColors = new int[12];
                cycleColors[0] = resources.getColor(R.color.bonus_month_jan);
                cycleColors[1] = resources.getColor(R.color.bonus_month_feb);
                cycleColors[2] = resources.getColor(R.color.bonus_month_mar);
                cycleColors[3] = resources.getColor(R.color.bonus_month_apr);
                cycleColors[4] = resources.getColor(R.color.bonus_month_may);
                cycleColors[5] = resources.getColor(R.color.bonus_month_jun);
                cycleColors[6] = resources.getColor(R.color.bonus_month_jul);
                cycleColors[7] = resources.getColor(R.color.bonus_month_aug);
                cycleColors[8] = resources.getColor(R.color.bonus_month_sep);
                cycleColors[9] = resources.getColor(R.color.bonus_month_oct);
                cycleColors[10] = resources.getColor(R.color.bonus_month_nov);
                cycleColors[11] = resources.getColor(R.color.bonus_month_dec);
            }
            Integer month = DateUtils.parseMonth(((BonusPayout) bonusHistory).getTimestamp());
            // Example: a month value of 3 picks cycleColors[2], the March colour, while null, 0 or
            // 13 fall back to the January colour.
            return (month == null || month <= 0 || month > 12) ? cycleColors[0] : cycleColors[month - 1];
        }
    }

    /**
     * The pending row shows a pending label. Other rows convert the UTC timestamp and compare its
     * year and month with now in the shared calendar's zone. A payout from this month reads as
     * "this month", one from earlier this year as the month name alone, and one from another year
     * uses the month-and-year format.
     */
    protected CharSequence getTimelineDate(BonusHistory bonusHistory) {
        if (bonusHistory instanceof PendingPayout) {
            return getString(R.string.bonus_payout_status_pending);
        } else {
            long date;
            try {
                // An unparsable timestamp is logged and yields null, leaving the date text empty.
                date = DateUtils.utcStringToUtcTimestamp(((BonusPayout) bonusHistory).getTimestamp());
            } catch (Exception error) {
                Logger.loge(getClass().getSimpleName(), "invalid timestamp", error);
                return null;
            }
            // The base class's calendar is reused and overwritten twice, first with the payout
            // time and then with the current time, so the payout's fields must be read before the
            // second set.
            Calendar calendar = getCalendar();
            Date dateTime = new Date(date);
            calendar.setTime(dateTime);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            calendar.setTimeInMillis(System.currentTimeMillis());
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            // Calendar months are zero-based, but both sides read the same field, so the
            // comparison still holds.
            if (year == currentYear && month == currentMonth) {
                return getString(R.string.general_this_month);
            } else {
                return (year == currentYear ? sameYearDateFormat : getOtherYearDateFormat()).format(dateTime);
            }
        }
    }

    /**
     * Skips work until the adapter exists. BaseAdapter.isEmpty is based on getCount(), so a
     * pending row on its own counts as content and shows the list header.
     */
    private void updateAdapterViews() {
        if (payoutsAdapter == null) {
            return;
        }
        boolean emptyPayouts = payoutsAdapter.isEmpty();
        listHeaderView.setVisibility(emptyPayouts ? View.GONE : View.VISIBLE);
        emptyStateHeaderView.setVisibility(emptyPayouts ? View.VISIBLE : View.GONE);
    }

    /**
     * Prefers the balance's support code; without a balance the group id serves as the code.
     */
    protected String getSupportCode() {
        return balance == null ? groupGid : balance.getSupportCode();
    }

    /**
     * The loaded group's name wins over the balance's name; with neither, an empty string is
     * returned.
     */
    protected String getGroupName() {
        return group != null ? group.getName() : (balance != null ? balance.getName() : "");
    }


    /**
     * Any payout account change only triggers a rebuild of the options menu.
     */
    private void updatePayoutAccount(BonusGroupPayoutAccount payoutAccount) {
        //Refresh menu
        invalidateOptionsMenu();
    }

    private void updateGroup(GroupSummary group) {
        // Closes the screen when the group is missing or hidden, or when bonus is disabled and the
        // user lacks manage-settings permission, so managers still see a disabled group's history.
        if (group == null || !group.isVisible() || (!group.isBonusEnabled() && !group.hasPermission(GroupPermission.MANAGE_SETTINGS))) {
            finish();
            return;
        }
        this.group = group;
        setSubtitle(group.getName());
        updateBalanceViews();
        updateAdapterViews();
    }

    private void updateBalance(BonusGroupBalance balance) {
        this.balance = balance;
        // The balance name is only a fallback subtitle until the group itself has loaded.
        if (group == null && balance != null) {
            setSubtitle(balance.getName());
        }
        updateBalanceViews();
        updateAdapterViews();
    }

    /**
     * Does nothing without a balance; otherwise the pending amount and currency become the
     * adapter's extra first row, and the options menu is rebuilt.
     */
    private void updateBalanceViews() {
        if (balance == null) {
            return;
        }
        if (payoutsAdapter != null) {
            payoutsAdapter.setPendingFunds(balance.getPendingFunds(), balance.getCurrency());
        }
        invalidateOptionsMenu();
    }

    @Override
    protected View onCreateListHeaderView(@NonNull LayoutInflater inflater, ListView listView) {
        // Both child views start hidden until updateAdapterViews picks one; the tip and the
        // warning button both route to onClick.
        View headerView = inflater.inflate(R.layout.bonus_group_history_header, listView, false);
        listHeaderView = headerView.findViewById(R.id.list_header);
        emptyStateHeaderView = headerView.findViewById(R.id.empty_state_view);
        listHeaderView.setVisibility(View.GONE);
        emptyStateHeaderView.setVisibility(View.GONE);
        headerView.findViewById(R.id.list_header_tip).setOnClickListener(this);
        headerView.findViewById(R.id.warning_button).setOnClickListener(this);
        return headerView;
    }

    /**
     * Returns null so the base class adds no separate empty-state view; onDataSetChanged then
     * keeps the list visible, which lets the header's own empty-state view be seen.
     */
    @Override
    protected View onCreateEmptyStateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attach) {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The tip shows an alert dialog, and the warning button opens a help-center article in the
        // browser.
        int viewId = view.getId();
        if (viewId == R.id.list_header_tip) {
            DialogUtils.showAlertDialog(this, R.string.bonus_payout_tip_title, R.string.bonus_payout_tip_description);
        } else if (viewId == R.id.warning_button) {
            HelpCenter.openArticleInBrowser(this, "1wcqh6g89x");
        }
    }

    /**
     * Marker subclass that lets the colour, date and click code tell the synthetic pending row
     * apart from real payouts.
     */
    private static class PendingPayout extends BonusPayout {
    }

    /**
     * Puts a pending-funds row in front of the base adapter's payouts whenever the pending amount
     * is positive.
     */
    private class PayoutsAdapter extends HistoryAdapter {
        private final PendingPayout pendingPayout = new PendingPayout();

        public PayoutsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // Example: three payouts and 500 pending give a count of 4; a pending amount of zero
            // or less hides the row.
            return pendingPayout.getAmount() > 0 ? count + 1 : count;
        }

        /**
         * Counts only the real payouts and leaves out the pending row.
         */
        public int getPaidOutCount() {
            return super.getCount();
        }

        /**
         * Updates the single shared pending item and redraws, so the row appears once the amount
         * is positive and disappears otherwise.
         */
        public void setPendingFunds(long amount, String currency) {
            pendingPayout.setAmount(amount);
            pendingPayout.setCurrency(currency);
            notifyDataSetChanged();
        }

        @Override
        public BonusHistory getItem(int position) {
            // With a pending row, position 0 is that row and later positions shift down by one, so
            // position 2 maps to base index 1.
            if (pendingPayout.getAmount() > 0) {
                if (position == 0) {
                    return pendingPayout;
                }
                position--;
            }

            return super.getItem(position);
        }
    }

}
