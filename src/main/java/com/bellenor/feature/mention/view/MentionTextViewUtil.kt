/*
 * Links encoded mention text to a TextView. Decoding is delegated to MentionTextProcessor, and
 * mentions are read back later from any MentionSpan objects in the view's current text.
 */
package com.bellenor.feature.mention.view

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.core.MentionSpan
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.sdk.domain.model.mention.Mention
import kotlin.jvm.JvmStatic

object MentionTextViewUtil {

    @JvmStatic
    fun decodeToPlainText(text: String?, mentions: List<Mention>?): String? =
        MentionTextProcessor.decodeToPlainText(text, mentions)

    @JvmStatic
    fun setTextWithMentions(
        textView: TextView,
        encodedText: String?,
        mentions: List<Mention>?,
        bold: Boolean = false,
        color: Int? = null,
        onClickListener: MentionClickListener? = null
    ) {
        textView.text =
            MentionTextProcessor.decodeText(encodedText, mentions, bold, color, onClickListener)
        // Clickable spans only receive taps when a movement method is set. An existing one is kept
        // rather than replaced, and none is installed without a listener.
        if (onClickListener != null && textView.movementMethod == null) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @JvmStatic
    fun getMentions(textView: TextView): List<Mention> {
        // Plain, non-spanned text cannot hold spans, so it yields an empty list.
        val spannable = textView.text as? Spanned ?: return emptyList()
        return spannable
            .getSpans(0, spannable.length, MentionSpan::class.java)
            .map { it.mention }
    }
}
