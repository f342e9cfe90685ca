/*
 * Draws one campaign card in a list: a status label with its colour, the title, the description,
 * and rows for profit, sales goal, your sales, start date and end or countdown. Which rows are
 * visible depends on the campaign status and on whether the user is an admin or creator. bind
 * fills everything it can at once and ends by loading the campaign's currency. The currency
 * callback then writes the money amounts from whichever campaign the field holds at that moment.
 * Dates drop the year inside the current local year and include it otherwise.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignNewListItemViewBinding
import com.bellenor.utils.DateUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

class NewCampaignListItemView : CardView {

    /**
     * Inflated into this card in the constructor, so it is ready before any bind call.
     */
    private val binding: CampaignNewListItemViewBinding

    /**
     * Kept for the asynchronous currency callback; bind overwrites it even with null.
     */
    private var campaign: Campaign? = null

    private val thisYearFormatter = DateTimeFormatter.Builder()
        .month(MonthFormat.MMMM)
        .dayOfMonth(DayOfMonthFormat.D)
        .build()

    private val otherYearFormatter = DateTimeFormatter.Builder()
        .year(YearFormat.YYYY)
        .month(MonthFormat.MMMM)
        .dayOfMonth(DayOfMonthFormat.D)
        .build()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        androidx.cardview.R.attr.cardViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = CampaignNewListItemViewBinding.inflate(LayoutInflater.from(context), this)
        // One dimension sets the corner radius, the elevation and the maximum elevation; compat
        // padding makes the card reserve space for its shadow.
        val elevation = resources.getDimension(R.dimen.c4)
        radius = elevation
        setElevation(elevation)
        maxCardElevation = elevation
        useCompatPadding = true
    }

    /**
     * The year check uses the device clock in the current time zone. A time later in this local
     * year prints month and day only, while one in the next year also prints the year.
     */
    private fun formatTime(time: Instant): String {
        val localTimeZone = SystemUtil.currentTimeZone()
        val nowTime = Clock.System.now().toLocalDateTime(localTimeZone)
        val timeTime = time.toLocalDateTime(localTimeZone)
        return if (timeTime.year == nowTime.year) {
            thisYearFormatter.format(time)
        } else {
            otherYearFormatter.format(time)
        }
    }

    /**
     * Created with the view and reused across binds; each loaded currency goes to
     * onCurrencyLoaded.
     */
    private val currencyTarget: DataTarget<Currency> =
        object : SimpleDataTarget<Currency>(true) {
            override fun onDataUpdated(data: Currency?) {
                onCurrencyLoaded(data)
            }
        }

    /**
     * Reads the stored campaign, so a reused card shows the latest bound campaign's amounts.
     * Profit is net of the prize: profitTotal 1200 with prizeValue 200 shows 1000. A null currency
     * or campaign clears the profit and goal text but leaves the your-sales text untouched.
     */
    private fun onCurrencyLoaded(currency: Currency?) {
        if (currency != null && null != campaign) {
            binding.campaignProfitValue.text = currency.simpleFormat(
                campaign!!.profitTotal -
                    campaign!!.prizeValue
            )
            binding.campaignSalesGoalValue.text = currency.simpleFormat(
                campaign!!.revenueTargetTotal
            )
            // Your-sales gets a money amount only for a single sales record on a price-based goal;
            // bind sets ticket counts for scratch cards and raffles.
            if (campaign!!.salesInfoCount == 1 && campaign!!.type.isPriceBasedGoal) {
                val salesInfo = campaign!!.salesInfo[0]
                binding.campaignYourSalesValue.text = currency.simpleFormat(salesInfo.totalRevenue)
            }
        } else {
            binding.campaignProfitValue.text = ""
            binding.campaignSalesGoalValue.text = ""
        }
    }

    fun bind(campaign: Campaign?) {
        this.campaign = campaign
        // A null campaign is stored and then ignored, leaving the previous content on screen.
        if (campaign == null) return
        val status = campaign.status
        // Unlisted statuses keep whatever status text and colour the view already had.
        when (status) {
            CampaignStatus.ACTIVE -> {
                binding.campaignStatus.setText(R.string.general_active)
                binding.campaignStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.active_color)
                )
            }

            CampaignStatus.UPCOMING -> {
                binding.campaignStatus.setText(R.string.fc_scheduled)
                binding.campaignStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.text_secondary)
                )
            }

            CampaignStatus.CLOSED -> {
                binding.campaignStatus.setText(R.string.fc_completed)
                binding.campaignStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.text_secondary)
                )
            }

            CampaignStatus.PENDING_APPROVAL -> {
                binding.campaignStatus.setText(R.string.fc_pending_approval)
                binding.campaignStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.md_theme_extended_warning
                    )
                )
            }

            CampaignStatus.EXPIRED -> {
                binding.campaignStatus.setText(R.string.general_expired)
                binding.campaignStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.text_secondary)
                )
            }

            else -> {
            }
        }
        binding.campaignTitle.text = campaign.groupName
        binding.campaignDescription.text = campaign.description

        val participantCount = campaign.participantIds.size
        // Profit shows only outside pending approval and upcoming, only to admins or creators, and
        // only with at least one participant.
        binding.campaignProfit.visibility = if (status != CampaignStatus.PENDING_APPROVAL &&
            status != CampaignStatus.UPCOMING &&
            (campaign.isAdmin || campaign.isCreator) && participantCount > 0
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Upcoming, pending and expired campaigns show a start date instead of your-sales. All
        // other statuses hide the start row and show the goal only to users who are neither admin
        // nor creator.
        if (status == CampaignStatus.UPCOMING) {
            binding.campaignSalesGoal.visibility = if (participantCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.campaignYourSales.visibility = View.GONE
            binding.campaignStarts.visibility = View.VISIBLE
        } else if (status == CampaignStatus.PENDING_APPROVAL || status == CampaignStatus.EXPIRED) {
            binding.campaignSalesGoal.visibility = View.VISIBLE
            binding.campaignStarts.visibility = View.VISIBLE
            binding.campaignYourSales.visibility = View.GONE
        } else {
            binding.campaignSalesGoal.visibility =
                if (!campaign.isAdmin && !campaign.isCreator) View.VISIBLE else View.GONE
            binding.campaignYourSales.visibility =
                if (campaign.behalfOfIdsCount == 1) View.VISIBLE else View.GONE
            binding.campaignStarts.visibility = View.GONE
            // In this branch, the count of sales records is what shows or hides your-sales. For
            // scratch cards and raffles the value is a pluralised ticket count, so an
            // itemSaleCount of 3 picks the plural form for 3.
            if (campaign.salesInfoCount == 1) {
                binding.campaignYourSales.visibility = View.VISIBLE
                if (campaign.type == CampaignType.SCRATCH_CARD || campaign.type == CampaignType.RAFFLE) {
                    val salesInfo = campaign.salesInfo[0]
                    val numberOfSales = salesInfo.itemSaleCount
                    binding.campaignYourSalesValue.text = resources.getQuantityString(
                        R.plurals.fc_x_tickets,
                        numberOfSales,
                        numberOfSales
                    )
                }
            } else {
                binding.campaignYourSales.visibility = View.GONE
            }
        }

        // Depends on the visibility set just above, so the start date is filled only for the
        // statuses that show that row.
        if (binding.campaignStarts.visibility == View.VISIBLE) {
            binding.campaignStartsValue.text = formatTime(campaign.startTime)
        }

        // Only active campaigns get a countdown, measured against server time and clamped to zero
        // once the end has passed.
        val remainingTime: Long = if (status == CampaignStatus.ACTIVE) {
            val endTimeMillis = campaign.endTime.toEpochMilliseconds()
            val serverTime = com.bellenor.Runtime.serverTimeMillis()
            if (endTimeMillis > serverTime) endTimeMillis - serverTime else 0L
        } else {
            0L
        }
        // Less than a day left shows a countdown truncated to whole units. 2,700,000 ms reads as
        // 45 minutes, 5,400,000 ms as 1 hour, and anything under one minute as 0 minutes.
        if (remainingTime > 0 && remainingTime < DateUtils.DAY_IN_MILLIS) {
            binding.campaignEndsLabel.setText(R.string.general_remaining_time)
            if (remainingTime < DateUtils.HOUR_IN_MILLIS) {
                val remainingMinutes = (remainingTime / DateUtils.MINUTE_IN_MILLIS).toInt()
                binding.campaignEndsValue.text = resources.getQuantityString(
                    R.plurals.general_time_interval_minutes,
                    remainingMinutes,
                    remainingMinutes
                )
            } else {
                val remainingHours = (remainingTime / DateUtils.HOUR_IN_MILLIS).toInt()
                binding.campaignEndsValue.text = resources.getQuantityString(
                    R.plurals.general_time_interval_hours,
                    remainingHours,
                    remainingHours
                )
            }
        } else {
            // Otherwise the end date is shown, labelled as ended for closed campaigns and as ends
            // for the rest, including active ones with more than a day left.
            if (status == CampaignStatus.CLOSED) {
                binding.campaignEndsLabel.setText(R.string.fc_ended)
            } else {
                binding.campaignEndsLabel.setText(R.string.general_ends)
            }
            binding.campaignEndsValue.text = formatTime(campaign.endTime)
        }

        // Money amounts appear only when this load delivers a currency to currencyTarget.
        CurrencyLoader.instance
            .load(campaign.currency)
            .into(currencyTarget)
    }
}
