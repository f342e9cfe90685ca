/*
 * Lists bonus sources as a stack of card item views, each inflated from the item layout that the
 * ListLinearLayout base asks for. update clears all items and adds one bound item per source. Each
 * item gets the same click listener, which maps the tapped view back to its source and forwards it
 * to the outside listener.
 */
package com.bellenor.view.widgets.fundraising.bonus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bellenor.model.entities.BonusSource
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.ListLinearLayout

class BonusBankCardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) :
    ListLinearLayout<BonusBankCardItemView>(context, attrs, defStyleAttr) {

    override fun getItemResourceId(): Int {
        return R.layout.bonus_bank_card_item
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Clicks from views that are not card items, or from items with no source, are ignored.
     */
    private val internalItemClickListener = View.OnClickListener { v ->
        if (v is BonusBankCardItemView) {
            val source = v.bonusSource
            if (source != null) {
                onItemClickListener?.onItemClick(source)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Two unbound items give the layout editor a preview.
        if (isInEditMode) {
            addItemView()
            addItemView()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * A null list leaves the view empty.
     */
    fun update(sources: List<BonusSource>?) {
        clearItemViews()
        if (sources != null) {
            for (source in sources) {
                val view = addItemView()
                // The safe call skips a source when addItemView yields no view.
                view?.bind(source)
            }
        }
    }

    override fun initItemView(view: BonusBankCardItemView) {
        view.setOnClickListener(internalItemClickListener)
    }

    fun interface OnItemClickListener {
        fun onItemClick(source: BonusSource)
    }
}
