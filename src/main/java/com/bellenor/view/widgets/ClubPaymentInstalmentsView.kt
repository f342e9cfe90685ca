/*
 * Lists one ClubPaymentInstalmentView per subscription of a club payment, ordered by member name,
 * below a header inflated in the constructor. bind() rebinds the existing rows when their number
 * already matches the subscription count; otherwise it clears the rows and builds new ones. Taps
 * on a row are forwarded to onItemClickListener with that row.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.bellenor.R

class ClubPaymentInstalmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<ClubPaymentInstalmentView>(context, attrs, defStyleAttr) {

    fun interface OnItemClickListener {
        fun onItemClick(view: ClubPaymentInstalmentView)
    }

    var onItemClickListener: OnItemClickListener? = null

    init {
        orientation = VERTICAL
        addHeaderView(createHeaderView(context))
    }

    private fun createHeaderView(context: Context): TextView =
        LayoutInflater.from(context)
            .inflate(
                R.layout.club_payment_receipts_header,
                this,
                false
            ) as TextView

    fun bind(clubPayment: ClubPayment, showHeader: Boolean) {
        val subscriptions = clubPayment.subscriptions
        val subscriptionCount = subscriptions.size
        val sortedSubscriptions = subscriptions.sortedBy { it.memberName }
        // If there are three subscriptions and three rows, each row is rebound in place. If there
        // are only two rows, all rows are cleared and three new ones are added.
        if (subscriptionCount == itemViewCount) {
            for ((index, subscription) in sortedSubscriptions.withIndex()) {
                // The non-null assertion relies on the index being below itemViewCount, which the
                // equal counts above ensure.
                getItemViewAt(index)!!.bind(subscription, clubPayment)
            }
        } else {
            clearItemViews()
            for (subscription in sortedSubscriptions) {
                addItemView().bind(subscription, clubPayment)
            }
        }
        // This runs after the rows are updated, so the header check sees the new row count.
        showSectionHeader(showHeader)
    }

    override fun getItemResourceId(): Int =
        0

    /**
     * Rows are built in code, filling the width and wrapping their content height.
     */
    override fun createItemView(): ClubPaymentInstalmentView = ClubPaymentInstalmentView(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

    override fun initItemView(view: ClubPaymentInstalmentView) {
        view.setOnClickListener {
            // The cast holds because this listener is only attached to rows passed to
            // initItemView, which are ClubPaymentInstalmentView instances.
            onItemClickListener?.onItemClick(it as ClubPaymentInstalmentView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor, two unbound rows are added so the list has visible content.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    fun showSectionHeader(showHeader: Boolean) {
        // The header is hidden when there are no rows, even if the caller asks to show it.
        headerView?.visibility =
            if (showHeader && itemViewCount > 0) VISIBLE else GONE
    }
}
