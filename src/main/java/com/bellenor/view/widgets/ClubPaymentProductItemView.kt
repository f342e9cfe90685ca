/*
 * Shows one club payment product as a row with an optional group claim, a name, a formatted price
 * and an optional check icon. Child views are looked up in onFinishInflate. Until then, every
 * setter leaves the display unchanged, because each view reference is still null. Checking only
 * has an effect while isCheckable is true, and isChecked reports false otherwise.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct
import com.bellenor.bellenor.R

class ClubPaymentProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var product: ClubPaymentProduct? = null
        private set

    /**
     * Enabling checking also makes the row clickable and shows the check icon; disabling it hides
     * the icon.
     */
    var isCheckable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                isClickable = value
                checkedIcon?.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    var isChecked: Boolean
        get() = isCheckable && checkedState
        set(value) {
            // Writes are ignored while the row is not checkable. Turning isCheckable off leaves
            // checkedState as it was, so turning it back on restores the earlier checked value.
            if (isCheckable && isChecked != value) {
                checkedState = value
                checkedIcon?.setChecked(value)
            }
        }
    /**
     * Stores the raw checked value; isChecked combines it with isCheckable.
     */
    private var checkedState: Boolean = false

    private var claimView: TextView? = null
    private var nameView: TextView? = null
    private var priceView: TextView? = null
    private var checkedIcon: CheckView? = null

    fun bind(product: ClubPaymentProduct, currency: Currency?, useExactFormat: Boolean) {
        this.product = product
        setProductClaim(product.groupName)
        setProductName(product.name)
        setProductPrice(product.price, currency, useExactFormat)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        claimView = findViewById(R.id.product_claim)
        nameView = findViewById(R.id.product_name)
        priceView = findViewById(R.id.product_price)
        checkedIcon = findViewById(R.id.product_checked)
    }

    fun setProductClaim(claim: CharSequence?) {
        // A null or empty claim hides the claim view, so no blank line is left in the layout.
        if (TextUtils.isEmpty(claim)) {
            claimView?.visibility = View.GONE
        } else {
            claimView?.visibility = View.VISIBLE
            claimView?.text = claim
        }
    }

    fun setProductName(name: CharSequence?) {
        nameView?.text = name
    }

    fun setProductPrice(price: Long, currency: Currency?, useExactFormat: Boolean) {
        // Without a currency, the price text is cleared. With one, the stored price goes through
        // toPresent and then the exact or simple formatter, depending on useExactFormat.
        currency?.let {
            if (useExactFormat) {
                priceView?.text = it.exactFormat(it.toPresent(price))
            } else {
                priceView?.text = it.simpleFormat(it.toPresent(price))
            }
        } ?: run {
            priceView?.text = ""
        }
    }
}
