/*
 * Stacks one nested products list per respondent and keeps their checkable mode in step with its
 * own flag. bind passes each respondent's name and products to a child list, and passes a null
 * name when the only respondent is the user, so that child shows no header. The flag is applied to
 * children as they are initialised or reused, and to all current children when it changes.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.ClubPaymentRespondent
import com.bellenor.bellenor.R
import kotlin.jvm.JvmOverloads

class ClubPaymentRespondentsProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<ClubPaymentProductsView>(context, attrs, defStyleAttr) {

    private var productCheckable = false

    init {
        orientation = VERTICAL
    }

    fun bind(respondents: List<ClubPaymentRespondent>?, currency: Currency?, useExactFormat: Boolean) {
        val count = respondents?.size ?: 0
        // The self case applies only when there is exactly one respondent; with two or more, every
        // child gets its membership name.
        val isSelf = count == 1 && respondents!![0].isSelf
        // Matching counts rebind existing child lists, so their ticked products can be restored by
        // id.
        if (count == itemViewCount) {
            for (i in 0 until count) {
                val respondent = respondents!![i]
                getItemViewAt(i)?.bind(if (isSelf) null else respondent.membershipName, respondent.products, currency, useExactFormat)
            }
        } else {
            clearItemViews()
            if (count > 0) {
                respondents!!.forEach {
                    addItemView()?.bind(if (isSelf) null else it.membershipName, it.products, currency, useExactFormat)
                }
            }
        }
    }

    override fun getItemResourceId(): Int {
        return R.layout.club_payment_products_view
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    /**
     * New and reused children both receive the current flag, so rows created after
     * setProductCheckable are not left behind.
     */
    override fun initItemView(view: ClubPaymentProductsView) {
        view.setProductCheckable(productCheckable)
    }

    override fun reuseItemView(view: ClubPaymentProductsView) {
        view.setProductCheckable(productCheckable)
    }

    /**
     * Unticking and clearing of ticked ids happen inside each child when the flag is turned off.
     */
    fun setProductCheckable(productCheckable: Boolean) {
        if (this.productCheckable != productCheckable) {
            this.productCheckable = productCheckable
            val count = itemViewCount
            for (i in 0 until count) {
                getItemViewAt(i)?.setProductCheckable(productCheckable)
            }
        }
    }
}
