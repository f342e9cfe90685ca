/*
 * Clickable text span that carries a Mention: taps pass it to the optional listener, and drawing
 * removes the underline and applies the bold flag and the color.
 */
package com.bellenor.feature.mention.core

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.bellenor.R
import com.bellenor.utils.idToColor

class MentionSpan(
    val mention: Mention,
    val bold: Boolean = false,
    val color: Int? = null,
    val onClickListener: MentionClickListener? = null,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickListener?.onClick(mention)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // A null color falls back to the brand color resource.
        ds.color = color ?: R.color.brand_color.idToColor()
        ds.isUnderlineText = false
        ds.isFakeBoldText = bold
    }
}
