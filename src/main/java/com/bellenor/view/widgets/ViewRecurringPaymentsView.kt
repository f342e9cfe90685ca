/*
 * Shows a rounded card with a title, a recurring payment status line and a count badge, bound from
 * a layout inflated straight into the card. Init sets corner radius and elevation in dp, with
 * compat padding so the shadow has room.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewRecurringPaymentsHeaderBinding
import com.bellenor.utils.dp
import com.bellenor.utils.idToColor

class ViewRecurringPaymentsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout joins this card at once and is bound from
     * there.
     */
    private val binding = ViewRecurringPaymentsHeaderBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.view_recurring_payments_header,
            this,
            true
        )
    )

    init {
        radius = 12.dp().toFloat()
        elevation = 4.dp().toFloat()
        maxCardElevation = 4.dp().toFloat()
        useCompatPadding = true
    }

    /**
     * Title of the card
     */
    fun setTitle(text: CharSequence?) {
        binding.title.text = text
    }

    /**
     * Description of the card
     */
    fun setActiveCount(count: Int) {
        // A positive count gives a plural string, so 3 picks the form for three, and zero gives
        // the no-active text. Any negative count is treated as a failure and shows the failed
        // text, colored red across its whole length.
        if (count > 0) {
            binding.description.text =
                context.resources.getQuantityString(
                    R.plurals.x_active_subscriptions, count, count
                )
        } else if (count == 0) {
            binding.description.text = context.getString(R.string.payment_no_active_recurring_payments)
        } else {
            val text = context.getString(R.string.payment_status_failed)
            val spannable: Spannable = SpannableStringBuilder(text)
            spannable.setSpan(
                ForegroundColorSpan(R.color.red03_base_primary.idToColor()),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.description.text = spannable
        }
    }

    /**
     * Shows the count, capped at 999, or hides the badge when it is not positive.
     */
    fun setBadge(count: Int) {
        val isVisible = count > 0
        binding.badge.visibility = if (isVisible) View.VISIBLE else View.GONE
        // When the badge is hidden its old text stays in place; a count of 1500 reads 999.
        if (isVisible) {
            val capped = if (count > 999) 999 else count
            binding.badge.text = capped.toString()
        }
    }
}
