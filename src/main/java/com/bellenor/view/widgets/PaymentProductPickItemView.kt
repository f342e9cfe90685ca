/*
 * Renders one product row with name, note, price, and either a check mark or a quantity. bind
 * stores product, quantity and paid, then refreshes the name, price, quantity area and check icon.
 * The currency and quantity setters refresh only the parts that depend on them. Product and paid
 * can only change through bind, while the quantity setter lets a picker update the count on its
 * own.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.bellenor.R

class PaymentProductPickItemView : OverlayLinearLayout {
    private var checkIcon: CheckView? = null
    private var chooseQuantityView: TextView? = null
    private var nameView: TextView? = null
    private var noteView: TextView? = null
    private var priceQuantityView: View? = null
    private var priceView: TextView? = null
    private var quantityView: TextView? = null
    /**
     * Changing the currency re-formats the price; with no product bound yet, the price is blanked.
     */
    var currency: Currency? = null
        set(currency) {
            field = currency
            updatePriceView()
        }
    @get:JvmName("isPaid")
    var paid: Boolean = false
        private set
    var product: PaymentProduct? = null
        private set
    /**
     * This setter also runs inside bind, after product is set but before paid is, so the check
     * icon is briefly computed with the old paid value. bind then redraws everything with the new
     * values.
     */
    var quantity: Int = 0
        set(quantity) {
            field = quantity
            updateQuantityView()
            updateCheckIcon()
        }

    /**
     * A paid row is checked and disabled. An unpaid row stays enabled and is checked only when
     * quantity is above zero.
     */
    private fun updateCheckIcon() {
        checkIcon?.isEnabled = !paid
        checkIcon?.setChecked(paid || quantity > 0)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    private fun updatePriceView() {
        val priceView = priceView ?: return
        val currency = currency
        val item = product
        if (currency == null || item == null) {
            priceView.text = ""
            return
        }
        // The product total, not the unit price, is shown: it is converted with toPresent and then
        // formatted with simpleFormat.
        priceView.text = currency.simpleFormat(currency.toPresent(item.total))
    }

    private fun updateQuantityView() {
        val item = product

        // There are three cases. A missing or single-quantity product shows the price and check
        // icon. A multi-quantity product with a count shows the price and "×n" instead of the
        // check. With a count of zero, only the choose-quantity prompt is shown, and the quantity
        // and check visibility are left as they were.
        if (item == null || item.maxQuantity <= 1) {
            chooseQuantityView?.visibility = View.GONE
            priceQuantityView?.visibility = View.VISIBLE
            quantityView?.visibility = View.GONE
            checkIcon?.visibility = View.VISIBLE
        } else if (quantity > 0) {
            chooseQuantityView?.visibility = View.GONE
            priceQuantityView?.visibility = View.VISIBLE
            checkIcon?.visibility = View.GONE
            quantityView?.visibility = View.VISIBLE
            quantityView?.text = "×" + quantity
        } else {
            chooseQuantityView?.visibility = View.VISIBLE
            priceQuantityView?.visibility = View.GONE
        }
    }

    fun bind(product: PaymentProduct?, quantity: Int, paid: Boolean) {
        this.product = product
        this.quantity = quantity
        this.paid = paid
        nameView?.text = product?.name ?: ""
        updatePriceView()
        updateQuantityView()
        updateCheckIcon()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        nameView = findViewById(R.id.product_name)
        noteView = findViewById(R.id.product_note)
        priceView = findViewById(R.id.product_price)
        checkIcon = findViewById(R.id.product_checked)
        quantityView = findViewById(R.id.product_quantity)
        priceQuantityView = findViewById(R.id.price_quantity)
        chooseQuantityView = findViewById(R.id.choose_quantity)
    }

    /**
     * Returns zero when no product is bound, so isOptionalQuantity is then false.
     */
    fun getMaxQuantity(): Int = product?.maxQuantity ?: 0

    fun isOptionalQuantity(): Boolean = getMaxQuantity() > 1

    fun setProductNote(productNote: CharSequence?) {
        // A null or empty note hides the note view.
        if (TextUtils.isEmpty(productNote)) {
            noteView?.visibility = View.GONE
        } else {
            noteView?.visibility = View.VISIBLE
            noteView?.text = productNote
        }
    }
}
