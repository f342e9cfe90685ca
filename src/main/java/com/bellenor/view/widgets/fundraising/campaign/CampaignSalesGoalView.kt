/*
 * Lets a user choose a fundraising campaign's sales goal on a seek bar, and shows the goal, its
 * range, an average-sales note and an estimated profit. bindCampaign stores an EditableCampaign,
 * and setCampaignTemplate maps the template's minimum, maximum and step onto the bar. Each
 * progress change becomes a goal that is written into that campaign and reported through
 * Callback.onDataChanged, and the texts are then refreshed. The refresh has two stages:
 * updateTargetView writes the count-goal texts, then a Currency loaded from the template's
 * currency code drives every money-formatted text.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewSalesGoalBinding

class CampaignSalesGoalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val layoutInflater = LayoutInflater.from(context)
    private val binding: ViewSalesGoalBinding
    /**
     * The campaign being edited. Goals picked on the seek bar are written straight into this
     * object, and every update method returns early while it is null.
     */
    private var campaign: EditableCampaign? = null

    var callback: Callback? = null

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        val padding: Int = resources.getDimensionPixelSize(R.dimen.c16)

        setPadding(padding, padding, padding, padding)

        binding = ViewSalesGoalBinding.inflate(layoutInflater, this)

        // Explicitly set reset the progress of seek bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // SeekBar.min exists only from API 26. Progress counts steps above the template's
            // minimum goal, so its lower bound must be 0.
            binding.salesGoalSeekBar.min = 0
        } else {
            binding.salesGoalSeekBar.progress = 0
        }

        // This also fires when progress is set in code, so the progress that setCampaignTemplate
        // sets rewrites the campaign's goal as well.
        binding.salesGoalSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onSalesGoalChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Turns a bar position into a goal as minimum + step × progress. For example, a minimum of 10,
     * a step of 5 and progress 3 give 25. It stores the goal, notifies the callback and then
     * refreshes the texts.
     */
    private fun onSalesGoalChanged(progress: Int) {
        val campaign = campaign ?: return
        val type = campaign.type ?: return
        val template = campaign.template ?: return

        if (type.isCountBasedGoal) {
            // If the template's info is not count-based, the count goal becomes 0.
            val salesCountGoal = when (val templateInfo = template.info) {
                is CampaignTemplate.CountBasedGoalInfo -> templateInfo.minSalesCountGoal + templateInfo.goalStep * progress
                else -> 0
            }
            campaign.salesCountGoal = salesCountGoal
        } else {
            val prizeBaseInfo = template.prizeBaseInfo
            if (prizeBaseInfo != null) {
                val salesPriceGoal = prizeBaseInfo.minSalesPriceGoal + progress.toLong() * prizeBaseInfo.goalStep
                campaign.salesPriceGoal = salesPriceGoal
            }
        }

        callback?.onDataChanged()

        updateTargetView()
    }

    /**
     * Keeps the campaign's goal if it lies within [min, max], and otherwise replaces it with the
     * suggested goal. It then sizes the bar in steps. Example: min 10, max 100, step 5 and a
     * stored goal of 37 give max 90 / 5 = 18 and progress 27 / 5 = 5. Coming from progress 0, this
     * change stores 10 + 5 × 5 = 35 back into the campaign.
     */
    @SuppressLint("SetTextI18n")
    private fun setCampaignTemplate(template: CampaignTemplate?) {
        when (val templateInfo = template?.info) {
            is CampaignTemplate.CountBasedGoalInfo -> {
                val minSalesCountGoal = templateInfo.minSalesCountGoal
                var maxSalesCountGoal = templateInfo.maxSalesCountGoal
                var suggestedSalesCountGoal = templateInfo.suggestedSalesCountGoal
                val goalStep = templateInfo.goalStep

                campaign?.let { campaign ->
                    val salesCountGoal = campaign.salesCountGoal
                    if (salesCountGoal < minSalesCountGoal || salesCountGoal > maxSalesCountGoal) {
                        campaign.salesCountGoal = suggestedSalesCountGoal
                    }

                    suggestedSalesCountGoal = campaign.salesCountGoal
                }

                // A maximum below the minimum collapses the range to one value, which gives a bar
                // max of 0.
                if (maxSalesCountGoal < minSalesCountGoal) {
                    maxSalesCountGoal = minSalesCountGoal
                }
                // Clamping keeps the computed progress within 0..max even when the suggested goal
                // lies outside the template's range.
                if (suggestedSalesCountGoal < minSalesCountGoal) {
                    suggestedSalesCountGoal = minSalesCountGoal
                } else if (suggestedSalesCountGoal > maxSalesCountGoal) {
                    suggestedSalesCountGoal = maxSalesCountGoal
                }

                binding.minSalesGoal.text = minSalesCountGoal.toString()
                binding.maxSalesGoal.text = maxSalesCountGoal.toString()
                // max is set before progress because the seek bar clamps progress to its current
                // max. Integer division drops any part of a step.
                binding.salesGoalSeekBar.max = (maxSalesCountGoal - minSalesCountGoal) / goalStep
                binding.salesGoalSeekBar.progress = (suggestedSalesCountGoal - minSalesCountGoal) / goalStep
            }

            is CampaignTemplate.PriceBasedGoalInfo -> {
                val minSalesPriceGoal = templateInfo.minSalesPriceGoal
                var maxSalesPriceGoal = templateInfo.maxSalesPriceGoal
                var suggestedSalesPriceGoal = templateInfo.suggestedSalesPriceGoal
                val goalStep = templateInfo.goalStep

                campaign?.let { campaign ->
                    val salesPriceGoal = campaign.salesPriceGoal
                    if (salesPriceGoal < minSalesPriceGoal || salesPriceGoal > maxSalesPriceGoal) {
                        campaign.salesPriceGoal = suggestedSalesPriceGoal
                    }

                    suggestedSalesPriceGoal = campaign.salesPriceGoal
                }

                if (maxSalesPriceGoal < minSalesPriceGoal) {
                    maxSalesPriceGoal = minSalesPriceGoal
                }
                if (suggestedSalesPriceGoal < minSalesPriceGoal) {
                    suggestedSalesPriceGoal = minSalesPriceGoal
                } else if (suggestedSalesPriceGoal > maxSalesPriceGoal) {
                    suggestedSalesPriceGoal = maxSalesPriceGoal
                }

                // Price goals are Long values, so the step counts are narrowed to Int. The min and
                // max labels for price goals are filled in later, with currency formatting.
                binding.salesGoalSeekBar.max =
                    ((maxSalesPriceGoal - minSalesPriceGoal) / goalStep).toInt()
                binding.salesGoalSeekBar.progress =
                    ((suggestedSalesPriceGoal - minSalesPriceGoal) / goalStep).toInt()
            }
        }

        updateTargetView()
    }

    /**
     * Receives the loaded Currency. runCatching drops any exception thrown while the views update.
     */
    private val currencyTarget: DataTarget<Currency> =
        object : SimpleDataTarget<Currency>(true) {
            override fun onDataUpdated(data: Currency?) {
                runCatching { updateCurrencyRelevantView(data) }
            }
        }

    /**
     * Fills every money-dependent view. A null currency clears or hides them. For count goals,
     * profit = per-unit campaign profit × participants × ticket goal. For price goals, profit =
     * participants × price goal × profit percentage / 100.
     */
    private fun updateCurrencyRelevantView(currency: Currency?) {
        val campaign = campaign ?: return
        val type = campaign.type ?: return

        if (currency == null) {
            binding.estimatedProfit.isVisible = false

            // Count goals hide the profit note through the callback, while price goals clear their
            // own target and average texts.
            if (type.isCountBasedGoal) {
                callback?.onUpdateProfitNote(false, null, null)
            }

            if (type.isPriceBasedGoal) {
                binding.salesTargetText.text = ""
                binding.salesAverageText.isInvisible = true
            }

            return
        }

        val template = campaign.template ?: return
        if (type.isCountBasedGoal) {
            // Only scratch-card and raffle templates supply count-based profit info. For other
            // types, the profit views are left as they were.
            val countBasedTemplateInfo = when (template.type) {
                CampaignType.SCRATCH_CARD -> template.scratchCardInfo
                CampaignType.RAFFLE -> template.raffleInfo
                else -> null
            }
            if (countBasedTemplateInfo != null) {
                val campaignProfit = countBasedTemplateInfo.campaignProfit
                val profit = campaignProfit * campaign.participantIds.size * campaign.salesCountGoal
                binding.estimatedProfit.isVisible = profit > 0
                binding.estimatedProfitText.text = currency.simpleFormat(profit)

                callback?.onUpdateProfitNote(
                    true,
                    currency.simpleFormat(countBasedTemplateInfo.price),
                    currency.simpleFormat(campaignProfit)
                )
            }
        } else {
            val prizeBaseInfo = template.prizeBaseInfo
            if (prizeBaseInfo != null) {
                val members = campaign.participantIds.size.toLong()
                val totalSales = members * campaign.salesPriceGoal
                // This is computed in float and then truncated. For example, 4 members with a goal
                // of 500 give total sales of 2000, and 25 percent of that is 500.
                var profit =
                    (totalSales * prizeBaseInfo.profitPercentage / 100f).toLong()

                // For spot-the-ball campaigns, a gift-card prize takes its percentage of total
                // sales off the profit. This can leave the profit at 0 or below, which hides the
                // profit view.
                if (prizeBaseInfo is CampaignTemplate.SpotTheBall) {
                    val prize = campaign.prize
                    if (prize != null && "GIFT_CARD" == prize.type) {
                        val deduction = (totalSales * prize.percentage / 100f).toLong()
                        profit -= deduction
                    }
                }

                binding.estimatedProfit.isVisible = profit > 0
                binding.estimatedProfitText.text = currency.simpleFormat(profit)

                // Price-goal range labels are set here because they need the currency format.
                binding.minSalesGoal.text =
                    currency.simpleFormat(prizeBaseInfo.minSalesPriceGoal)
                binding.maxSalesGoal.text =
                    currency.simpleFormat(prizeBaseInfo.maxSalesPriceGoal)
                binding.salesTargetText.text =
                    currency.simpleFormat(campaign.salesPriceGoal)
                binding.salesAverageText.isVisible = true
                val averageTextId =
                    if (type.isSpotTheBall) R.string.fc_stb_average_sales_note else if (type.isSuperDraw) R.string.fc_superdraw_average_sales_note else R.string.fc_products_average_sales_note
                binding.salesAverageText.text = resources.getString(
                    averageTextId,
                    currency.simpleFormat(prizeBaseInfo.averageSalesPerMember.toLong())
                )
            }
        }
    }

    /**
     * Call this before the view shows anything. It stores the campaign first, because fitting the
     * seek bar may already rewrite the goal and fire onDataChanged.
     */
    fun bindCampaign(campaign: EditableCampaign) {
        this.campaign = campaign

        setCampaignTemplate(campaign.template)

        val type = campaign.type
        if (type != null && type.isSuperDraw) {
            binding.estimatedProfitLabel.setText(R.string.fc_means_your_group_raises)
        } else {
            binding.estimatedProfitLabel.setText(R.string.fc_estimated_profit)
        }
    }

    /**
     * Updates the sales target and average texts, then the currency dependent views.
     */
    fun updateTargetView() {
        val campaign = campaign ?: return
        // For price goals, the target text is written in the currency stage instead, since it
        // needs formatting.
        if (campaign.isCountBasedGoal()) {
            // Display for count goal.
            val salesCountGoal = campaign.salesCountGoal
            binding.salesTargetText.text =
                resources.getQuantityString(R.plurals.fc_x_tickets, salesCountGoal, salesCountGoal)

            // A missing template or info shows an average of 0. The count also selects the plural
            // form.
            val averageSales = campaign.template?.info?.averageSalesPerMember ?: 0
            binding.salesAverageText.text = resources.getQuantityString(
                R.plurals.fc_scratchcards_average_sales_note, averageSales, averageSales
            )
        }

        updateCurrencyRelevantView()
    }

    /**
     * A null or empty currency code takes the null path at once. Otherwise the currency loader
     * delivers its result to currencyTarget.
     */
    fun updateCurrencyRelevantView() {
        val currency = campaign?.template?.currency

        if (TextUtils.isEmpty(currency)) updateCurrencyRelevantView(null)
        else CurrencyLoader.instance.load(currency)
            .into(currencyTarget)
    }

    /**
     * onUpdateProfitNote gets true with the formatted unit price and per-unit profit for count
     * goals, and false with nulls when no currency is available.
     */
    interface Callback {
        /**
         * When the data for current campaign is changed by [CampaignSalesGoalView] component.
         */
        fun onDataChanged()

        /**
         * On update profit note.
         *
         * @param shouldBeVisible flag of if the note should be visible.
         * @param price           price
         * @param profit          profit
         */
        fun onUpdateProfitNote(shouldBeVisible: Boolean, price: String?, profit: String?)
    }
}
