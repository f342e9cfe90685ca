/*
 * Shows one bonus source as a card row: its name, plus a verified or unverified label in a
 * matching colour. The child text views are found once in onFinishInflate, so bind only fills them
 * after inflation and before that just stores the source. The stored source is readable from
 * outside so a click handler can tell which item was tapped.
 */
package com.bellenor.view.widgets.fundraising.bonus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.model.entities.BonusSource
import com.bellenor.bellenor.R

class BonusBankCardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var cardNumberTextView: TextView? = null
    private var tvVerifyStatus: TextView? = null

    var bonusSource: BonusSource? = null
        private set

    /**
     * A null source is stored, but the texts from the last bound source stay on screen.
     */
    fun bind(source: BonusSource?) {
        bonusSource = source
        if (source != null) {
            cardNumberTextView?.text = source.name
            if (source.isVerified) {
                tvVerifyStatus?.setText(R.string.bonus_verified)
                tvVerifyStatus?.setTextColor(context.resources.getColor(R.color.bellenor_cyan))
            } else {
                tvVerifyStatus?.setText(R.string.bonus_unverified)
                tvVerifyStatus?.setTextColor(context.resources.getColor(R.color.verify_card_warning))
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The casts are nullable, so a layout lacking these ids leaves the fields null and bind
        // skips them.
        cardNumberTextView = findViewById<View>(R.id.back_card_number) as TextView?
        tvVerifyStatus = findViewById<View>(R.id.tv_verify_status) as TextView?
    }
}
