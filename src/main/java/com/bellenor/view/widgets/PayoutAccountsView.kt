/*
 * Displays one row per payout account above a fixed add-account footer row, built on
 * ListLinearLayout. The footer is inflated in init and reports taps to the add listener. Every row
 * the base class creates gets the one shared click listener through initItemView, which forwards
 * that row's account. update rebuilds the rows from a list.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.bellenor.R

class PayoutAccountsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListLinearLayout<PayoutAccountItemView>(context, attrs, defStyleAttr) {

    // Shared by all item views; forwards the clicked item's account, if any
    private val internalItemClickListener: View.OnClickListener = View.OnClickListener { itemView ->
        val account = (itemView as PayoutAccountItemView).account
        // Rows with no account set, such as the edit-mode placeholders, ignore taps.
        if (account != null) {
            onItemClickListener?.onItemClick(account)
        }
    }
    private var addAccountView: View? = null
    private var onAddClickListener: OnAddClickListener? = null
    /**
     * Both listeners are read at tap time, so they can be set or replaced after init; while a
     * listener is null, its taps do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnAddClickListener {
        fun onAddClick()
    }

    interface OnItemClickListener {
        fun onItemClick(account: PayoutAccount)
    }

    init {
        addAccountView = LayoutInflater.from(context).inflate(
            R.layout.payout_account_item_add, this, false
        )
        addAccountView?.setOnClickListener(View.OnClickListener {
            onAddClickListener?.onAddClick()
        })
        addFooterView(addAccountView)
    }

    public override fun getItemResourceId(): Int {
        return R.layout.payout_account_item_view
    }

    public override fun initItemView(view: PayoutAccountItemView) {
        view.setOnClickListener(internalItemClickListener)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        if (this.isInEditMode) {
            // In the layout editor, two placeholder rows without accounts preview the list.
            addItemView()
            addItemView()
        }
    }

    fun setOnAddClickListener(listener: OnAddClickListener?) {
        this.onAddClickListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    fun update(accounts: ArrayList<PayoutAccount>?) {
        // Clearing first makes each call replace the rows rather than append; a null or empty list
        // leaves only the footer.
        clearItemViews()
        if (accounts != null && !accounts.isEmpty()) {
            for (payoutAccount in accounts) {
                addItemView()?.account = payoutAccount
            }
        }
    }
}
