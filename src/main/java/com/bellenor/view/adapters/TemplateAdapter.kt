/*
 * Fills a RecyclerView list of campaign templates, one card per CampaignTemplate, and reports taps
 * through onItemClick. onCreateViewHolder inflates each card and attaches its click listener once.
 * onBindViewHolder then rewrites every view on each bind. It picks the icon, title and description
 * by campaign type and falls back to bundled resources when the template's info is missing or
 * blank. Templates that are not yet available also show a localized start date, with the year left
 * out when it matches the current year.
 */
package com.bellenor.view.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignTemplateItemBinding
import com.bellenor.utils.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toLocalDateTime

class TemplateAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val isActive: Boolean,
    private val onItemClick: (CampaignTemplate) -> Unit
) : ListRecyclerAdapter<CampaignTemplate, ViewBindingHolder<CampaignTemplateItemBinding>>() {

    override val coroutineScope: CoroutineScope? = null
    override val itemComparator: Comparator<CampaignTemplate>? = null
    override val itemDiffCallback: DiffUtil.ItemCallback<CampaignTemplate>? = null

    /**
     * Resolved on first bind rather than at construction; 16 dp in pixels, doubled below the last
     * card.
     */
    private val padding by lazy { 16.dp() }

    /**
     * Used when the start date falls in the current year, so only month and day appear.
     */
    private val thisYearFormatter: DateTimeFormatter = DateTimeFormatter.Builder()
        .month(MonthFormat.MMMM)
        .dayOfMonth(DayOfMonthFormat.D)
        .build()
    /**
     * Used for start dates in any other year, earlier or later, so the year is shown as well.
     */
    private val otherYearFormatter: DateTimeFormatter = DateTimeFormatter.Builder()
        .year(YearFormat.YYYY)
        .month(MonthFormat.MMMM)
        .dayOfMonth(DayOfMonthFormat.D)
        .build()

    override fun onBindViewHolder(holder: ViewBindingHolder<CampaignTemplateItemBinding>, position: Int) {
        val templateInfo = getItem(position)
        val binding = holder.binding
        val campaignIcon = binding.campaignIcon
        val campaignTitle = binding.campaignTitle
        val campaignDescription = binding.campaignDescription

        // Both branches set all four sides because holders are recycled: a holder that was last
        // and is later bound to another position would otherwise keep the doubled bottom padding
        // of 32 dp instead of 16 dp.
        if (position == itemCount - 1) binding.root.setPadding(padding, padding, padding, padding * 2)
        else binding.root.setPadding(padding, padding, padding, padding)

        // Visibility is set on every bind, but the date text is only rewritten when it is shown,
        // so a hidden view may keep the text from an earlier item.
        binding.campaignStartDate.visibility = if (!templateInfo.isAvailableNow) View.VISIBLE else View.GONE
        if (!templateInfo.isAvailableNow) {
            // The current year comes from the device's time zone; minStartDate is pinned to
            // midnight, so only its date parts reach the formatters.
            val today = Clock.System.now().toLocalDateTime(SystemUtil.currentTimeZone())
            val startTime = LocalDateTime(templateInfo.minStartDate, LocalTime(0, 0, 0))

            // Only the year is compared, so a start date later in the current year reads as month
            // and day, while one in the next year adds the year.
            val startTimeText = if (today.year == startTime.year) thisYearFormatter.format(startTime)
            else otherYearFormatter.format(startTime)

            binding.campaignStartDate.text = binding.root.context.getString(R.string.general_start_from, startTimeText)
        }

        if (templateInfo.type == CampaignType.SCRATCH_CARD) {
            val fcInfo = templateInfo.info

            // Each field falls back on its own: a null info, or an empty icon, title or
            // description, swaps in the bundled drawable or string for that field alone.
            if (fcInfo != null && !TextUtils.isEmpty(fcInfo.icon)) imageLoader.load(fcInfo.icon).into(campaignIcon)
            else {
                // The loader is cleared before the fallback drawable is set, because a recycled
                // icon view may already have been passed to load by an earlier bind.
                imageLoader.clear(campaignIcon)
                campaignIcon.setImageResource(R.drawable.icon_create_fc)
            }
            if (fcInfo != null && !TextUtils.isEmpty(fcInfo.title)) campaignTitle.text = fcInfo.title
            else campaignTitle.setText(R.string.fc_scratchcards_title)
            if (fcInfo != null && !TextUtils.isEmpty(fcInfo.description)) campaignDescription.text = fcInfo.description
            else campaignDescription.setText(R.string.fc_campaign_description)
        } else if (templateInfo.type == CampaignType.RAFFLE) {
            val raffleInfo = templateInfo.info

            if (raffleInfo != null && !TextUtils.isEmpty(raffleInfo.icon)) imageLoader.load(raffleInfo.icon)
                .into(campaignIcon)
            else {
                imageLoader.clear(campaignIcon)
                campaignIcon.setImageResource(R.drawable.icon_create_fc)
            }
            if (raffleInfo != null && !TextUtils.isEmpty(raffleInfo.title)) campaignTitle.text = raffleInfo.title
            else campaignTitle.setText(R.string.fc_raffle_title)
            if (raffleInfo != null && !TextUtils.isEmpty(raffleInfo.description)) campaignDescription.text =
                raffleInfo.description
            else campaignDescription.setText(R.string.fc_campaign_description)
        } else if (templateInfo.type == CampaignType.PRODUCT && templateInfo.info != null) {
            // Reached only when info is non-null. A PRODUCT template with null info falls through
            // to the final branch and shows a blank card, and the cast throws ClassCastException
            // if info is another subtype.
            val productInfo = templateInfo.info as CampaignTemplate.Product

            imageLoader.load(productInfo.icon).into(campaignIcon)
            campaignTitle.text = productInfo.title
            campaignDescription.text = productInfo.description
        } else if (templateInfo.type == CampaignType.SPOT_THE_BALL) {
            val ballInfo = templateInfo.info

            // Unlike the scratch card and raffle branches, the icon is passed to load even when
            // info is null, and no bundled drawable is set.
            imageLoader.load(ballInfo?.icon).into(campaignIcon)
            if (ballInfo != null && !TextUtils.isEmpty(ballInfo.title)) campaignTitle.text = ballInfo.title
            else campaignTitle.setText(R.string.fc_spot_the_ball_title)
            if (ballInfo != null && !TextUtils.isEmpty(ballInfo.description)) campaignDescription.text =
                ballInfo.description
            else campaignDescription.setText(R.string.fc_campaign_description)
        } else if (templateInfo.type == CampaignType.SUPER_DRAW) {
            val drawInfo = templateInfo.info

            // This branch reads icon, title and description from the template itself. info only
            // decides whether the icon and title are used, while the description ignores it.
            imageLoader.load(if (drawInfo != null) templateInfo.icon else null).into(campaignIcon)
            if (drawInfo != null && !TextUtils.isEmpty(templateInfo.title)) campaignTitle.text = templateInfo.title
            else campaignTitle.setText(R.string.fc_bellenor_superdraw)
            if (TextUtils.isEmpty(templateInfo.description)) campaignDescription.setText(R.string.fc_networked_raffle_description)
            else campaignDescription.text = templateInfo.description
        } else {
            // Any other type, including PRODUCT without info, blanks every field so a recycled
            // card shows nothing from its previous item.
            imageLoader.clear(campaignIcon)
            campaignIcon.setImageDrawable(null)

            campaignTitle.text = ""
            campaignDescription.text = ""
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<CampaignTemplateItemBinding> {
        val binding: CampaignTemplateItemBinding = CampaignTemplateItemBinding.inflate(inflater, parent, false)
        val holder = ViewBindingHolder(binding)
        holder.binding.root.setOnClickListener { view: View? ->
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) onItemClick(getItem(clickedPosition))
        }
        return holder
    }

}
