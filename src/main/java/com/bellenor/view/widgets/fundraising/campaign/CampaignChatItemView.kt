/*
 * Shows a campaign's date range and name in a chat list item, with an arrow that appears only when
 * clickable. onFinishInflate looks up the child views once; if bind runs before that, the nullable
 * fields are still null and their text is silently not set.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.model.chat.ChatCampaign
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.widgets.BaseChatItemView

class CampaignChatItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseChatItemView(context, attrs, defStyleAttr) {

    private var periodView: TextView? = null
    private var groupNameView: TextView? = null
    private var arrow: View? = null

    private val df: DatetimeFormatter = DatetimeFormatter.getDefault()

    /**
     * A null campaign leaves whatever was shown before unchanged, including the arrow visibility.
     */
    fun bind(campaign: ChatCampaign?, clickable: Boolean = false) {
        campaign?.let {
            // The dates are turned into strings and parsed back with the standard date format
            // before they are passed to formatDuration.
            val startDate = df.parseStandardDate(it.startDate.toString())
            val endDate = df.parseStandardDate(it.endDate.toString())

            periodView?.text = DatetimeFormatter.getDefault().formatDuration(startDate, endDate)
            groupNameView?.text = it.name
            arrow?.visibility = if(clickable) VISIBLE else GONE
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        periodView = findViewById(R.id.campaign_period)
        groupNameView = findViewById(R.id.group_name)
        arrow = findViewById(R.id.arrow)
    }
}
