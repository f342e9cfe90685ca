/*
 * Shows whom a poll answer is given on behalf of. After inflation the text view is looked up, and
 * update fills it with the localized "yourself" string when the respondent is self, otherwise with
 * the respondent's display name. reset blanks it.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf
import com.bellenor.bellenor.R

class PollBehalfHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var behalfTextView: TextView? = null

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // If the layout has no behalf_text view, the field stays null, and reset and update then
        // do nothing.
        behalfTextView = findViewById(R.id.behalf_text)
    }

    fun reset() {
        behalfTextView?.setText("")
    }

    fun update(behalfOf: PollOnBehalfOf) {
        behalfTextView?.setText(
            if (behalfOf.respondent.isSelf) resources.getString(R.string.general_yourself)
            else behalfOf.respondent.displayName
        )
    }
}
