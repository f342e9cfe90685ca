/*
 * Chat item summarising a campaign: a title picked by campaign type, the period between its start
 * and end, and the group name. onFinishInflate looks up the three text views and must run before
 * bind.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bellenor.model.CampaignType;
import com.bellenor.model.entities.CampaignSummary;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;

import java.util.Date;

public class CampaignChatItemView extends BaseChatItemView {
    private final DatetimeFormatter dateFormatter;

    private TextView titleView;
    private TextView periodView;
    private TextView groupNameView;

    public CampaignChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dateFormatter = DatetimeFormatter.getDefault();

        init(context);
    }

    private void init(Context context) {

    }

    /**
     * A null item leaves the previous content shown. Only SCRATCHCARDS gets its own title; every
     * other type shares the generic campaign title.
     */
    public void bind(CampaignSummary.SalesInfoSummary item) {
        if (item == null) {
            return;
        }
        if (item.getType() == CampaignType.SCRATCHCARDS) {
            titleView.setText(R.string.fc_scratchcard_message_widget_title);
        } else {
            titleView.setText(R.string.fc_campaign);
        }

        // Start and end strings are parsed with the instance formatter, then
        // DatetimeFormatter.getDefault formats the span between the two dates.
        Date startDate = dateFormatter.parseStandardDate(item.getStartTime());
        Date endDate = dateFormatter.parseStandardDate(item.getEndTime());
        periodView.setText(DatetimeFormatter.getDefault().formatDuration(startDate, endDate));
        groupNameView.setText(item.getGroupName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.campaign_type);
        periodView = (TextView) findViewById(R.id.campaign_period);
        groupNameView = (TextView) findViewById(R.id.group_name);
    }
}
