/*
 * Lists payment receipts as rows under a fixed header and forwards row clicks to one external
 * listener. The header is added in init, so it is present even with no receipts. bind reuses rows
 * when the count is unchanged and otherwise rebuilds them. initItemView gives each row the one
 * shared internal listener, which hands the clicked row to onItemClickListener.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

class ClubPaymentReceiptsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ListLinearLayout<ClubPaymentReceiptItemView>(context, attrs, defStyleAttr) {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * The cast holds because this listener is attached only to receipt rows in initItemView.
     */
    private val internalItemClickListener = OnClickListener { v ->
        onItemClickListener?.onItemClick(v as ClubPaymentReceiptItemView)
    }

    init {
        orientation = VERTICAL
        addHeaderView(createHeaderView(context))
    }

    private fun createHeaderView(context: Context): TextView {
        return LayoutInflater.from(context).inflate(R.layout.club_payment_receipts_header, this, false) as TextView
    }

    fun bind(receipts: List<PaymentReceipt>?, currency: Currency?, exactFormat: Boolean) {
        val count = receipts?.size ?: 0

        when {
            // No receipts clears all rows; the header added in init stays.
            count == 0 -> clearItemViews()
            // An unchanged count rebinds the existing rows in order, without inflating new ones.
            count == itemViewCount -> {
                for (i in 0 until count) {
                    getItemViewAt(i)?.bind(receipts!!.get(i), currency, exactFormat)
                }
            }
            else -> {
                clearItemViews()
                if (receipts != null && !receipts.isEmpty()) {
                    receipts.forEach {
                        addItemView()?.bind(it, currency, exactFormat)
                    }
                }
            }
        }
    }

    override fun getItemResourceId(): Int {
        return R.layout.club_payment_receipt_item_view
    }

    override fun initItemView(view: ClubPaymentReceiptItemView) {
        view.setOnClickListener(internalItemClickListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Two empty rows give the layout editor something to preview.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(itemView: ClubPaymentReceiptItemView)
    }
}
