/*
 * A payment-post row built on PostPagingItemView. From a UiPaymentPostItem, onBindContent sets the
 * status badge, the collection stats block, the due line and the unhandled bar. onBindPlaceholder
 * hides or blanks these for a null item. bindCollectionStats records whether the stats block is
 * shown in collectionStatsVisible. getUnhandledIndicatorBottomMargin reads that flag during draw
 * to end the bar above the block. The child views come from onFinishInflate after the base class
 * has found its own.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat

import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R

import kotlin.jvm.JvmOverloads

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

class PostPagingPaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    PostPagingItemView<UiPaymentPostItem>(context, attrs, defStyle) {

    var getCurrency: ((String) -> Currency?)? = null

    private var statusView: TextView? = null
    private var dueTextView: TextView? = null

    /**
     * Mirrors the stats block's visibility so the indicator margin can be computed without
     * querying views.
     */
    private var collectionStatsVisible = false
    private var collectionStatsDivider: View? = null
    private var collectionStatsContainer: View? = null
    private var uncollectedAmountView: TextView? = null
    private var paidCountView: TextView? = null
    private var unpaidCountView: TextView? = null
    private var declinedCountView: TextView? = null

    @ColorInt
    private var colorSuccess: Int = context.getColor(R.color.semantic_label_support_success)

    @ColorInt
    private var colorError: Int = context.getColor(R.color.semantic_label_brand_small)

    @ColorInt
    private var colorWarning: Int = context.getColor(R.color.semantic_label_support_warning)

    @ColorInt
    private var colorLabelPrimary: Int = context.getColor(com.bellenor.bellenor.R.color.text_primary)

    @ColorInt
    private var colorLabelSecondary: Int = context.getColor(com.bellenor.bellenor.R.color.text_secondary)

    /**
     * DECLINED is checked first, so it wins over everything else. PAID, or a club payment that is
     * not unanswered, shows the paid badge. Any other case hides the badge.
     */
    private fun bindStatus(item: UiPaymentPostItem) {
        val view = statusView ?: return
        val responseType = item.post.responseType
        if (responseType == PaymentResponseType.DECLINED) {
            view.visibility = View.VISIBLE
            view.setText(R.string.payment_request_declined)
            setStatusViewStyle(
                com.bellenor.bellenor.R.drawable.icon_quick_view_declined,
                com.bellenor.bellenor.R.color.semantic_label_default_primary,
                R.drawable.bg_declined_round
            )
        } else if (responseType == PaymentResponseType.PAID || (item.isClubPayment && !item.isUnanswered)) {
            view.visibility = View.VISIBLE
            view.setText(R.string.payment_request_paid)
            setStatusViewStyle(
                com.bellenor.bellenor.R.drawable.icon_quick_view_accepted,
                com.bellenor.bellenor.R.color.semantic_label_support_success,
                R.drawable.bg_success_round
            )
        } else {
            view.visibility = View.GONE
        }
    }

    private fun bindCollectionStats(item: UiPaymentPostItem) {
        val stats = item.collectionStats
        // Hiding also clears collectionStatsVisible, so the indicator returns to its default
        // bottom margin.
        if (stats == null) {
            setCollectionStatsVisible(false)
            return
        }

        setCollectionStatsVisible(true)

        val valueText = stats.unpaidAmountFormatted
        uncollectedAmountView?.run {
            // The amount is drawn in the primary text color only when some amount is still unpaid.
            // Zero or less uses the secondary color.
            val isOutstanding = stats.unpaidAmount > 0
            setTextColor(
                if (isOutstanding) {
                    colorLabelPrimary
                } else {
                    colorLabelSecondary
                }
            )
        }
        // A positive productsCount appends a plus sign, so "20.00" is shown as "20.00+".
        uncollectedAmountView?.text = if (item.post.productsCount > 0) {
            valueText + "+"
        } else {
            valueText
        }
        paidCountView?.text = stats.paidCount.toString()
        unpaidCountView?.text = stats.unpaidCount.toString()
        // Mandatory posts hide the declined count.
        if (item.post.isMandatory) {
            declinedCountView?.visibility = View.GONE
        } else {
            declinedCountView?.visibility = View.VISIBLE
            declinedCountView?.text = stats.declinedCount.toString()
        }
    }

    private fun setDueDateText(@ColorRes colorResId: Int, date: LocalDate?) {
        setDueText(R.string.general_due_date, colorResId, date?.let { defaultDateTimeFormatter.format(it) })
    }

    private fun setDueDateText(@ColorInt color: Int, @StringRes textResId: Int) {
        dueTextView?.setTextColor(color)
        dueTextView?.setText(textResId)
    }

    /**
     * Builds "label: date". A null or empty date leaves the text ending in ": ". The color
     * resource is resolved as a ColorStateList.
     */
    private fun setDueText(
        @StringRes labelResId: Int,
        @ColorRes colorResId: Int,
        dateTimeText: String?,
    ) {
        dueTextView?.run {
            setTextColor(context.getColorStateList(colorResId))
        }

        dueTextView?.text = StringBuilder().apply {
            append(resources.getString(labelResId))
            append(": ")
            if (!dateTimeText.isNullOrEmpty()) {
                append(dateTimeText)
            }
        }.toString()
    }

    /**
     * Formats the Instant with the shared formatter, then delegates to the String overload.
     */
    private fun setDueText(
        @StringRes labelResId: Int,
        @ColorRes colorResId: Int,
        timestamp: Instant?,
    ) {
        setDueText(labelResId, colorResId, timestamp?.let { defaultDateTimeFormatter.format(it) })
    }

    /**
     * The icon sits at the start of the text and is tinted with the same color list as the text.
     */
    private fun setStatusViewStyle(
        @DrawableRes iconResId: Int,
        @ColorRes colorResId: Int,
        @DrawableRes bgResId: Int,
    ) {
        val view = statusView ?: return
        view.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
        val colorStateList = context.getColorStateList(colorResId)
        TextViewCompat.setCompoundDrawableTintList(view, colorStateList)
        view.setTextColor(colorStateList)
        view.setBackgroundResource(bgResId)
    }

    override fun getUnhandledIndicatorBottomMargin(): Int {
        // Example: base margin 8, stats container height 48 and divider height 1 give 57. The
        // heights come from layout, so before the first layout they add 0.
        var margin = super.getUnhandledIndicatorBottomMargin()
        if (collectionStatsVisible) {
            margin += (collectionStatsContainer?.height ?: 0) + (collectionStatsDivider?.height ?: 0)
        }
        return margin
    }

    private fun setCollectionStatsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        collectionStatsDivider?.visibility = visibility
        collectionStatsContainer?.visibility = visibility
        collectionStatsVisible = visible
    }

    override fun onBindContent(item: UiPaymentPostItem) {
        bindStatus(item)
        bindCollectionStats(item)
        // The bar shows for unanswered posts unless the post is expired and optional. An expired
        // mandatory post still shows it.
        setUnhandled(item.isUnanswered && (!item.isExpired || item.isMandatory))

        // Club payments use dueDate; other payments use dueBy.
        val dueDateText: String? = if (item.isClubPayment) {
            item.dueDate?.let { defaultDateTimeFormatter.format(it) }
        } else {
            item.dueBy?.let { defaultDateTimeFormatter.format(it) }
        }

        // With no formatted date, the whole due line is hidden.
        if (dueDateText.isNullOrEmpty()) {
            dueTextView?.visibility = View.GONE
        } else {
            dueTextView?.visibility = View.VISIBLE
            // Expired and unanswered: mandatory posts read as overdue in the destructive color,
            // optional ones as past due in the warning color.
            if (item.isExpired) {
                if (item.isUnanswered) {
                    if (item.isMandatory) {
                        setDueText(
                            R.string.payment_request_overdue,
                            com.bellenor.bellenor.R.color.semantic_label_support_destructive,
                            dueDateText
                        )
                    } else {
                        setDueText(
                            R.string.payment_request_past_due,
                            com.bellenor.bellenor.R.color.semantic_label_support_warning,
                            dueDateText
                        )
                    }
                } else {
                    // For expired posts the user has answered, the unpaid count from the stats
                    // drives the wording. Missing stats count as 0.
                    val nUnpaid: Int = item.collectionStats?.unpaidCount ?: 0
                    // Mandatory posts with members still unpaid read as overdue, as in the
                    // unanswered case.
                    if (nUnpaid > 0 && item.isMandatory) {
                        setDueText(
                            R.string.payment_request_overdue,
                            com.bellenor.bellenor.R.color.semantic_label_support_destructive,
                            dueDateText
                        )
                    } else {
                        // Otherwise the label is past due: warning color while some remain unpaid,
                        // secondary text color when none do.
                        val colorId = if (nUnpaid > 0) R.color.semantic_label_support_warning else com.bellenor.bellenor.R.color.text_secondary
                        setDueText(
                            R.string.payment_request_past_due,
                            colorId,
                            dueDateText
                        )
                    }
                }
            } else {
                // Posts not yet expired always show the plain due label in the primary text color.
                setDueText(
                    R.string.payment_request_due,
                    com.bellenor.bellenor.R.color.text_primary,
                    dueDateText
                )
            }
        }
    }

    /**
     * The due line is blanked but left visible, unlike the status badge and the stats block.
     */
    override fun onBindPlaceholder() {
        statusView?.visibility = View.GONE
        dueTextView?.text = ""
        setCollectionStatsVisible(false)
    }

    public override fun onFinishInflate() {
        // The base class runs first so its title, group and image views are also found.
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }

        statusView = findViewById(R.id.post_status)
        dueTextView = findViewById(R.id.post_due)

        collectionStatsDivider = findViewById(R.id.collection_stats_divider)
        collectionStatsContainer = findViewById(R.id.collection_stats_container)
        uncollectedAmountView = findViewById(R.id.uncollected_amount)
        paidCountView = findViewById(R.id.accepted_count)
        unpaidCountView = findViewById(R.id.unanswered_count)
        declinedCountView = findViewById(R.id.declined_count)
    }
}
