/*
 * Lays out a list of product rows and collects what the user picked. Rows come from
 * ListLinearLayout through addItemView. They receive the shared click listener and the current
 * currency in initItemView or reuseItemView, and are then filled by bind. Clicks are forwarded to
 * onItemClickListener only when their source is a PaymentProductPickItemView, and pickedProducts
 * reads the quantities back out of the rows.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.bellenor.R

class PaymentProductPickerView : ListLinearLayout<PaymentProductPickItemView> {
    private val internalItemClickListener: View.OnClickListener = View.OnClickListener { view ->
        if (view is PaymentProductPickItemView) {
            onItemClickListener?.onItemClick(view)
        }
    }

    /**
     * Pushes the new currency into every existing row; rows added later pick it up in initItemView
     * or reuseItemView.
     */
    var currency: Currency? = null
        set(currency) {
            field = currency
            for (i in 0 until getItemViewCount()) {
                getItemViewAt(i)?.currency = currency
            }
        }
    var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(productPickItemView: PaymentProductPickItemView)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Two unbound rows are added so the layout editor has something to show.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    override fun getItemResourceId(): Int = R.layout.payment_product_pick_item_view

    override fun initItemView(itemView: PaymentProductPickItemView) {
        itemView.setTouchableOnOverlay(true)
        itemView.setOnClickListener(internalItemClickListener)
        val currency = currency
        // A null currency is not pushed, so the row keeps any currency it already had.
        if (currency != null) {
            itemView.currency = currency
        }
    }

    override fun reuseItemView(itemView: PaymentProductPickItemView) {
        super.reuseItemView(itemView)
        val currency = currency
        if (currency != null) {
            itemView.currency = currency
        }
    }

    fun addProduct(product: PaymentProduct?, quantity: Int, paid: Boolean) {
        addItemView()?.bind(product, quantity, paid)
    }

    /**
     * Shows an already-bought product. It is marked paid, its price is set to zero and its total
     * to the amount paid, so the row's price shows paidPrice in the current currency.
     */
    fun addProduct(product: PaymentProduct, quantity: Int, paidPrice: Long) {
        addProduct(product.copy(price = 0, total = paidPrice), quantity, true)
    }

    fun clearProducts() {
        clearItemViews()
    }

    /**
     * Rows with a missing or empty product id, or with a zero quantity, are skipped. If two rows
     * share an id, the later row's quantity wins.
     */
    val pickedProducts: Map<String, Int>
        get() {
            // productId: quantity
            val set = HashMap<String, Int>()
            for (i in 0 until getItemViewCount()) {
                val itemView = getItemViewAt(i) ?: continue
                val id = itemView.product?.id
                val quantity = itemView.quantity
                if (!id.isNullOrEmpty() && quantity > 0) {
                    set[id] = quantity
                }
            }
            return set
        }
}
