/*
 * Holds an editable list of payment products. The bind overloads rebuild the item views, and
 * result reads the products back from them in row order. The stored add button stays enabled only
 * while there are fewer than 20 rows.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.bellenor.sdk.domain.model.payment.Payment
import com.bellenor.sdk.domain.model.payment.PaymentProduct

class ComposePaymentProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentProductListView(context, attrs, defStyleAttr) {

    private var addButton: Button? = null

    init {
        orientation = VERTICAL
    }

    fun setAddButton(button: Button?) {
        // Only stores the button; its enabled state is first set the next time onItemViewsChanged
        // runs.
        addButton = button
    }

    fun bind(products: List<PaymentProduct>) {
        // The old rows are removed first, so bind replaces the list rather than appending to it.
        clearItemViews()
        products.forEach { product -> addProduct(product) }
    }

    override fun onItemViewsChanged() {
        addButton?.isEnabled = itemViewCount < 20
    }

    fun bind(payment: Payment?) {
        // A null payment or null products list gives an empty list, which clears all rows; deleted
        // products are left out.
        bind(payment?.products?.filter { it.deleted.not() } ?: emptyList())
    }

    val result: List<PaymentProduct>
        get() {
            val items: MutableList<PaymentProduct> = arrayListOf()
            for (i in 0 until itemViewCount) {
                items += getItemViewAt(i)!!.product
            }
            return items
        }
}
