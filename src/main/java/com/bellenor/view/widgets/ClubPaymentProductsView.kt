/*
 * Shows one member's payment products as a vertical list of item views, with an optional
 * member-name header, and can let the user tick optional products. A single lazily created click
 * listener toggles an item, records its product id in checkedProducts and notifies
 * checkedChangeListener. bind rebuilds or rebinds the rows, then restores ticks from
 * checkedProducts and prunes ids that are no longer shown. setProductCheckable and
 * setItemViewCheckable decide, per row, whether ticking is allowed; getCheckedProducts hands out a
 * copy of the ticked ids.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

class ClubPaymentProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<ClubPaymentProductItemView>(context, attrs, defStyleAttr) {

    /**
     * Created once by the clickListener getter and then shared by every checkable row.
     */
    private var itemClickListener: OnClickListener? = null

    private var productCheckable = false
    /**
     * Product ids of ticked rows; stays null until the first tick, and is reset to null when
     * checking is turned off.
     */
    private var checkedProducts: MutableSet<String>? = null
    private var checkedChangeListener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ClubPaymentProductsView).apply {
                try {
                    productCheckable = getBoolean(R.styleable.ClubPaymentProductsView_checkable, false)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun createHeaderView(): TextView {
        return LayoutInflater.from(context).inflate(R.layout.club_payment_product_member_header, this, false) as TextView
    }

    /**
     * Builds the listener on first use so all rows share one instance; a click flips the row's
     * check state and mirrors it into checkedProducts.
     */
    private val clickListener: OnClickListener
        get() {
            if (itemClickListener == null) {
                itemClickListener = OnClickListener { view ->
                    if (view is ClubPaymentProductItemView) {
                        view.isChecked = !view.isChecked
                        // A row without a product is recorded under the empty string.
                        val productId = view.product?.id ?: ""
                        if (view.isChecked) {
                            if (checkedProducts == null) {
                                checkedProducts = HashSet()
                            }
                            checkedProducts!!.add(productId)
                        } else {
                            checkedProducts?.remove(productId)
                        }
                        checkedChangeListener?.onCheckedChange(view.product, view.isChecked)
                    }
                }
            }
            return itemClickListener!!
        }

    private fun setItemViewCheckable(itemView: ClubPaymentProductItemView?) {
        // A row is checkable only when checking is on and its product is explicitly not mandatory;
        // a null product or null isMandatory gives false.
        val itemViewCheckable = productCheckable && itemView?.product?.isMandatory == false
        // The setter and listener are touched only when the row's checkability actually changes.
        // The listener is attached only when a row becomes checkable.
        if (itemView == null || itemView.isCheckable != itemViewCheckable) {
            itemView?.isCheckable = itemViewCheckable

            if (itemViewCheckable) {
                itemView?.setOnClickListener(clickListener)
            }
        }
    }

    fun bind(memberName: String?, products: List<ClubPaymentProduct>?, currency: Currency?, useExactFormat: Boolean) {
        if (TextUtils.isEmpty(memberName)) {
            setHeaderViewHidden(true)
        } else {
            setHeaderViewHidden(false)
            // The header is inflated on the first non-empty name and reused after that.
            if (headerView == null) {
                addHeaderView(createHeaderView())
            }
            (headerView as TextView).text = memberName
        }

        val productCount = products?.size ?: 0
        // Rows are rebound in place when the count matches; otherwise they are all discarded and
        // recreated.
        if (productCount == itemViewCount) {
            for (i in 0 until productCount) {
                getItemViewAt(i)?.bind(products!![i], currency, useExactFormat)
                setItemViewCheckable(getItemViewAt(i))
            }
        } else {
            clearItemViews()
            products?.forEach {
                val view = addItemView()
                view?.bind(it, currency, useExactFormat)
                setItemViewCheckable(view)
            }
        }

        // Restores ticks by product id, then rebuilds the set from rows that are really ticked.
        // For example, with ticks {"a","c"} and new products [a,b], row a is ticked, b is not, and
        // the set becomes {"a"}.
        if (productCheckable) {
            for (i in 0 until productCount) {
                val itemView = getItemViewAt(i)
                if (itemView != null && itemView.isCheckable) {
                    val checked = checkedProducts?.contains(products!![i].id)
                    itemView.isChecked = checked == true
                }
            }
            if (checkedProducts != null) {
                checkedProducts!!.clear()
                for (i in 0 until productCount) {
                    val itemView = getItemViewAt(i)
                    if (itemView != null && itemView.isChecked) {
                        val productId = itemView.product?.id ?: ""
                        checkedProducts!!.add(productId)
                    }
                }
            }
        }
    }

    fun getCheckedProducts(): Set<String> {
        val items = checkedProducts
        // Returns a copy, so callers cannot change the internal set; empty when checking is off or
        // nothing was ever ticked.
        return if (productCheckable && items != null) {
            HashSet(items)
        } else {
            emptySet<String>()
        }
    }

    /**
     * This is the item layout resource this list reports to ListLinearLayout.
     */
    override fun getItemResourceId(): Int {
        return R.layout.club_payment_product_item_view
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Adds two placeholder rows for the layout editor preview, plus the header when not in
        // checkable mode.
        if (isInEditMode) {
            if (!productCheckable) {
                addHeaderView(createHeaderView())
            }
            addItemView()
            addItemView()
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    fun setProductCheckable(productCheckable: Boolean) {
        if (this.productCheckable != productCheckable) {
            this.productCheckable = productCheckable
            val count = itemViewCount
            for (i in 0 until count) {
                // Turning checking off first unticks every row, then recomputes whether each row
                // may be ticked.
                if (!productCheckable) getItemViewAt(i)?.isChecked = false
                setItemViewCheckable(getItemViewAt(i))
            }
            if (!productCheckable) {
                checkedProducts = null
            }
        }
    }

    override fun initItemView(view: ClubPaymentProductItemView) {}

    fun interface OnCheckedChangeListener {
        fun onCheckedChange(product: ClubPaymentProduct?, checked: Boolean)
    }
}
