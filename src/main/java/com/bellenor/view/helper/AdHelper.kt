/*
 * Builds advert description text with an ad badge drawn before the text and, optionally, a tinted
 * arrow after it. setAdvertDesc creates the drawables through buildAdIcon and getDrawable and
 * hands them to buildImageSpanString. That method pads the text with two spaces for each drawable
 * and places an image span over the outermost padding character.
 */
package com.bellenor.view.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bellenor.bellenor.R
import com.bellenor.utils.idToColor
import com.bellenor.text.style.VerticalImageSpan
import com.bellenor.view.widgets.drawable.AdIconDrawable
import java.util.Objects

/**
 * Helper for Ad's handling.
 */
object AdHelper {

    /**
     * With the defaults, the badge is shown and the arrow is not; if both flags are false, the
     * text is set unchanged.
     */
    fun setAdvertDesc(textView: TextView, text: CharSequence, adIconEnable: Boolean = true, arrowEnabled: Boolean = false) {
        val context = textView.context
        val adIcon = if (adIconEnable) buildAdIcon(context) else null
        // If getDrawable returns null, the arrow is simply left out.
        val arrow = if (arrowEnabled) getDrawable(context, R.drawable.baseline_arrow_forward_black_24, R.color.text_tertiary.idToColor()) else null
        textView.text = buildImageSpanString(text, adIcon, arrow)
    }

    private fun buildAdIcon(context: Context): Drawable {
        return AdIconDrawable(
            Objects.requireNonNull(context.getString(R.string.bp_ad)),
            getDrawable(context, R.drawable.bg_ad_icon)
        )
    }

    fun getDrawable(context: Context, drawableId: Int, tintColor: Int? = null): Drawable? {
        val resources = context.resources
        val tintDrawable = ResourcesCompat.getDrawable(resources, drawableId, null)
        if (tintDrawable != null) {
            if (tintColor != null) {
                // The tint is applied only when a color is given; otherwise the drawable is
                // returned as loaded.
                tintDrawable.setTint(tintColor)
            }
            return tintDrawable
        }
        return null
    }

    // Image span handling
    fun buildImageSpanString(text: CharSequence, startDrawable: Drawable? = null, endDrawable: Drawable? = null): CharSequence {
        if (startDrawable == null && endDrawable == null) {
            // With no drawables, the original CharSequence is returned as is, not wrapped in a
            // SpannedString.
            return text
        }

        val startSpan = if (startDrawable != null) VerticalImageSpan(startDrawable) else null
        val endSpan = if (endDrawable != null) VerticalImageSpan(endDrawable) else null

        val ssb = SpannableStringBuilder()
        if (startDrawable != null) {
            // The span covers only the first space, and the second space leaves a gap before the
            // text.
            ssb.append("  ")
        }
        ssb.append(text)
        if (endDrawable != null) {
            ssb.append("  ")
        }

        if (startSpan != null) {
            ssb.setSpan(startSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (endSpan != null) {
            // For example, "Ad" with both drawables gives "  Ad  " of length 6, with spans on
            // [0,1) and [5,6).
            ssb.setSpan(endSpan, ssb.length - 1, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return SpannedString(ssb)
    }

}
