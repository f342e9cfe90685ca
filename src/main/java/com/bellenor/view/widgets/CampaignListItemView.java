/*
 * Renders a campaign card whose status label, visible rows and end-time text depend on the
 * campaign's status, admin flag and sales data. bind fills everything at once except the profit
 * and sales-goal amounts. Those wait for the campaign's currency from the currency store and are
 * written by updateProfitAndGoal through currencyListener. onFinishInflate must run before bind,
 * since the view fields it looks up are used without checks.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.CampaignStatus;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.DateUtils;

import lib.core.AppContext;
import lib.core.requests.DefaultResultListener;
import lib.core.requests.ResultListener;

import java.util.Date;

public class CampaignListItemView extends CardView {
    private final DatetimeFormatter dateFormatter = DatetimeFormatter.getDefault();

    private TextView statusView;
    private TextView titleView;
    private TextView descriptionView;
    private View salesGoalView;
    private TextView salesGoalValueView;
    private View profitView;
    private TextView profitValueView;
    private View yourSalesView;
    private TextView yourSalesValueView;
    private View startsView;
    private TextView startsValueView;
    private TextView endsLabelView;
    private TextView endsValueView;
    private Campaign campaign;

    /**
     * Reused across bind calls; the currency it delivers is applied to whichever campaign is
     * stored at that time.
     */
    private final ResultListener<Currency> currencyListener = new DefaultResultListener<Currency>(true) {
        @Override
        protected void onData(Currency currency) {
            updateProfitAndGoal(currency);
        }
    };

    public CampaignListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both amounts are cleared when the currency or the campaign is missing, so a recycled card
     * never shows amounts from an earlier campaign.
     */
    private void updateProfitAndGoal(Currency currency) {
        if (currency == null || campaign == null) {
            profitValueView.setText("");
            salesGoalValueView.setText("");
            return;
        }
        profitValueView.setText(currency.simpleFormat(campaign.getProfitTotal()));
        salesGoalValueView.setText(currency.simpleFormat(campaign.getRevenueTargetTotal()));
    }

    /**
     * campaign must not be null, because getStatus is called on it directly. It is stored first so
     * the currency callback at the end can read it.
     */
    public void bind(Campaign campaign) {
        this.campaign = campaign;

        CampaignStatus status = campaign.getStatus();

        // Only ACTIVE is tinted with the accent colour; every other status uses the secondary text
        // colour. A status outside the three switch cases leaves the label text unchanged.
        statusView.setTextColor(ContextCompat.getColor(getContext(), status == CampaignStatus.ACTIVE ? R.color.bellenor_cyan : R.color.text_secondary));
        switch (status) {
            case ACTIVE:
                statusView.setText(R.string.fc_active);
                break;
            case UPCOMING:
                statusView.setText(R.string.fc_scheduled);
                break;
            case CLOSED:
                statusView.setText(R.string.fc_completed);
                break;
        }

        titleView.setText(campaign.getGroupName());
        descriptionView.setText(campaign.getDescription());

        // Profit is shown only to admins, and only once the campaign is active or closed.
        profitView.setVisibility(status != CampaignStatus.UPCOMING && campaign.isAdmin() ? View.VISIBLE : View.GONE);
        // Upcoming campaigns show a start date instead of sales figures; the goal row appears only
        // when there are participants.
        if (status == CampaignStatus.UPCOMING) {
            salesGoalView.setVisibility(campaign.getParticipantIdsCount() > 0 ? View.VISIBLE : View.GONE);
            yourSalesView.setVisibility(View.GONE);
            startsView.setVisibility(View.VISIBLE);
            if (campaign.getStartTime() != null) {
                startsValueView.setText(dateFormatter.formatMonthDay(campaign.getStartTime(), false, true, false));
            } else {
                startsValueView.setText("");
            }
        } else {
            // On started campaigns, admins see profit in place of the sales goal.
            salesGoalView.setVisibility(campaign.isAdmin() ? View.GONE : View.VISIBLE);
            yourSalesView.setVisibility(campaign.getBehalfOfIdsCount() == 1 ? View.VISIBLE : View.GONE);
            startsView.setVisibility(View.GONE);

            // This check sets the final yourSalesView visibility, replacing the one from the line
            // above. Exactly one sales entry shows its ticket count; for example, 3 sales gives
            // the plural string for 3 tickets.
            if (campaign.getSalesInfoCount() == 1) {
                yourSalesView.setVisibility(View.VISIBLE);
                Campaign.SalesInfo salesInfo = campaign.getSalesInfo()[0];
                int count = salesInfo.getItemSaleCount();
                yourSalesValueView.setText(getResources().getQuantityString(R.plurals.fc_x_tickets, count, count));
            } else {
                yourSalesView.setVisibility(View.GONE);
            }
        }

        // remaining stays 0 unless the campaign is active and its end time is still in the future.
        long remaining = 0;
        if (status == CampaignStatus.ACTIVE) {
            Date endTime = campaign.getEndTime();
            if (endTime != null) {
                long now = AppContext.currentTimeMillis();
                if (endTime.getTime() > now) {
                    remaining = endTime.getTime() - now;
                }
            }
        }
        // With under a day left, a countdown is shown. 45 minutes left gives 45 minutes; 5.5 hours
        // gives 5 hours, since integer division truncates; under a minute gives 0 minutes. In
        // every other case the end date is shown under an ended or ends label.
        if (remaining > 0 && remaining < DateUtils.DAY_MILLIS) {
            endsLabelView.setText(R.string.general_remaining_time);
            if (remaining < DateUtils.HOUR_MILLIS) {
                int count = (int) (remaining / DateUtils.MINUTE_MILLIS);
                endsValueView.setText(getResources().getQuantityString(R.plurals.general_time_interval_minutes, count, count));
            } else {
                int count = (int) (remaining / DateUtils.HOUR_MILLIS);
                endsValueView.setText(getResources().getQuantityString(R.plurals.general_time_interval_hours, count, count));
            }
        } else {
            if (status == CampaignStatus.CLOSED) {
                endsLabelView.setText(R.string.fc_ended);
            } else {
                endsLabelView.setText(R.string.general_ends);
            }
            if (campaign.getEndTime() != null) {
                endsValueView.setText(dateFormatter.formatMonthDay(campaign.getEndTime(), false, true, false));
            } else {
                endsValueView.setText("");
            }
        }

        // The key here carries only the currency code, unlike the group row, which also passes a
        // language.
        BonusController.currencyStore().get(new Currency.Key(campaign.getCurrency())).subscribe(currencyListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        statusView = (TextView) findViewById(R.id.campaign_status);
        titleView = (TextView) findViewById(R.id.campaign_title);
        descriptionView = (TextView) findViewById(R.id.campaign_description);
        salesGoalView = findViewById(R.id.campaign_sales_goal);
        salesGoalValueView = (TextView) findViewById(R.id.campaign_sales_goal_value);
        profitView = findViewById(R.id.campaign_profit);
        profitValueView = (TextView) findViewById(R.id.campaign_profit_value);
        yourSalesView = findViewById(R.id.campaign_your_sales);
        yourSalesValueView = (TextView) findViewById(R.id.campaign_your_sales_value);
        startsView = findViewById(R.id.campaign_starts);
        startsValueView = (TextView) findViewById(R.id.campaign_starts_value);
        endsLabelView = (TextView) findViewById(R.id.campaign_ends_label);
        endsValueView = (TextView) findViewById(R.id.campaign_ends_value);
    }
}
