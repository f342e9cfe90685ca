/*
 * Supplies shared behaviour for the tag subclasses: a click passes the tag itself to
 * onClickListener, the drawn link has no underline, and the spannable form wraps a single asterisk
 * in the spans from getSpans.
 */
package com.bellenor.feature.ait.tag

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bellenor.feature.ait.AitTagUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.idToColor
import com.bellenor.view.widgets.AitSpan
import java.io.Serializable

/**
 * A clickable atTag.
 */
abstract class BaseAitTag : ClickableSpan(), AitTag, Serializable {

    override var onClickListener: AitTag.OnClickListener? = null
    override val isEnable: Boolean
        get() = true

    /**
     * Subclasses override this to change styling; aitTagSpannableString calls it again on each
     * read.
     */
    protected open fun getSpans(): Array<Any> = arrayOf(AitSpan("@$displayName", aitTagColor))

    override val aitTagColor: Int
        get() = R.color.brand_color.idToColor()

    override val aitTagSpannableString: SpannableString
        get() = AitTagUtil.setSpan("*", *getSpans())

    override fun onClick(widget: View) {
        onClickListener?.onClick(this)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
