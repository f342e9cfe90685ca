/*
 * Lists the respondents of a club payment as rows between a header and a footer, where the footer
 * holds a pay button and a transaction-fee link. bind() chooses whether the header is shown and
 * whether rows show detailed text. It then either rebinds the existing row views in place, when
 * the count matches, or clears them and adds new ones. Finally it toggles the fee link from the
 * payment's fee structure. Taps on the pay button go to a listener stored by
 * setOnPayButtonClickListener, and taps on the fee link open a dialog through Confirmations.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentRespondent
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Confirmations

class ClubPaymentRespondentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<ClubPaymentRespondentItemView>(context, attrs, defStyleAttr) {
    /**
     * The callback takes no arguments, so the receiver gets neither the payment nor the
     * respondents from the click.
     */
    fun interface OnPayButtonClickListener {
        fun onPayButtonClick()
    }

    /**
     * Both views are looked up once in init from the footer. The !! makes construction fail if the
     * footer layout lacks either id.
     */
    private val payButton: TextView
    private val transactionFee: View

    /**
     * This is read only at click time, so it may be set after construction. While it is null, a
     * pay tap does nothing.
     */
    private var onPayButtonClickListener: OnPayButtonClickListener? = null

    init {
        orientation = VERTICAL

        // Setup header and footer views
        LayoutInflater.from(context).apply {
            // The header is inflated with attachToRoot false, so it is added only through
            // addHeaderView and not attached a second time by the inflater.
            addHeaderView(inflate(R.layout.club_payment_respondents_header, this@ClubPaymentRespondentsView, false))

            (inflate(R.layout.club_payment_respondents_footer, this@ClubPaymentRespondentsView, false).also {
                addFooterView(it)
            }).run {
                // Running on the inflated footer makes findViewById search only the footer. The
                // val fields can only be assigned here, inside init.
                payButton = findViewById<TextView>(R.id.button_pay)!!
                transactionFee = findViewById<View>(R.id.transaction_fee)!!

                transactionFee.setOnClickListener { onTransactionFeeClick(context, it) }
                payButton.apply {
                    setText(R.string.payment_pick_products_and_pay)
                    // this@ClubPaymentRespondentsView is needed because inside apply, `this` is
                    // the TextView.
                    setOnClickListener { onPayButtonClick(this@ClubPaymentRespondentsView, it) }
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout editor preview gets two placeholder rows, since bind() is never called there.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    override fun getItemResourceId(): Int =
        R.layout.club_payment_respondent_item_view

    /**
     * Rows need no setup at creation, because bindItemView sets all of their text.
     */
    override fun initItemView(item: ClubPaymentRespondentItemView) {
        // Nothing
    }

    fun setOnPayButtonClickListener(listener: OnPayButtonClickListener?) {
        onPayButtonClickListener = listener
    }

    fun bind(clubPayment: ClubPayment?, respondents: List<ClubPaymentRespondent>?) {
        // A null list counts as size 0. The respondents!! calls below are reached only when size
        // is at least 1, which implies the list is non-null.
        val size = respondents?.size ?: 0
        // If only this payer, show no header to the "for..." section
        val hideHeader = size == 1 && respondents!![0].isSelf
        setHeaderViewHidden(hideHeader)

        // Equal counts reuse the current rows in order. Any other count, including 0, clears every
        // row and rebuilds from the list.
        if (size == itemViewCount) {
            for (i in 0 until size) {
                val itemView = getItemViewAt(i)
                bindItemView(itemView, respondents!![i], !hideHeader)
            }
        } else {
            clearItemViews()
            if (size > 0) {
                for (respondent in respondents!!) {
                    val itemView = addItemView()
                    bindItemView(itemView, respondent, !hideHeader)
                }
            }
        }

        // With a null payment, the fee link keeps whatever visibility it had before.
        clubPayment?.let {
            bindTransactionFee(it)
        }
    }

    /**
     * A null row view is skipped without binding.
     */
    private fun bindItemView(item: ClubPaymentRespondentItemView?, respondent: ClubPaymentRespondent, isDetailed: Boolean) {
        // Null-check view
        item ?: return

        // Count amount of required and optional products
        var requiredProducts = 0
        var optionalProducts = 0
        for (product in respondent.products) {
            if (product.isMandatory) {
                requiredProducts++
            } else {
                optionalProducts++
            }
        }

        // Bind values to view
        if (isDetailed) {
            item.setTitle(respondent.membershipName)
            item.setSubtitle(getProductsText(requiredProducts, optionalProducts))
        } else {
            item.setTitle(getProductsText(requiredProducts, 0))
            item.setSubtitle(getProductsText(0, optionalProducts))
        }
    }

    private fun bindTransactionFee(clubPayment: ClubPayment) {
        // The link is shown only when feeStructure is non-null.
        transactionFee.visibility = if (clubPayment.feeStructure != null) View.VISIBLE else View.GONE
    }

    /**
     * Each positive count becomes a quantity string, and both are joined with " • ". A call with
     * (0, 3) returns only the optional text, and (0, 0) returns null.
     */
    private fun getProductsText(requiredProducts: Int, optionalProducts: Int): String? {
        // Generate text for required products
        val required: String? = if (requiredProducts > 0) {
            resources.getQuantityString(R.plurals.payment_x_mandatory_products, requiredProducts, requiredProducts)
        } else {
            null
        }

        // Generate text for optional products
        val optional: String? = if (optionalProducts > 0) {
            resources.getQuantityString(R.plurals.payment_x_optional_products, optionalProducts, optionalProducts)
        } else {
            null
        }

        // Depending on result, return appropriate string
        return if (required != null && optional != null) {
            required + " \u2022 " + optional
        } else if (required != null) {
            required
        } else if (optional != null) {
            optional
        } else {
            null
        }
    }

    companion object {
        @JvmStatic
        private fun onPayButtonClick(view: ClubPaymentRespondentsView, ignored: View) {
            view.onPayButtonClickListener?.onPayButtonClick()
        }

        @JvmStatic
        private fun onTransactionFeeClick(context: Context, ignored: View) {
            Confirmations.showTransactionFeeDialog(context)
        }
    }
}
