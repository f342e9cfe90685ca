/*
 * Converts between editor text and stored text in which each mention tag has been collapsed into
 * one TAG_ENCODE_KEY character, then rebuilds readable text from a Mention list. encodeText does
 * the collapsing on AitTag spans. decodeAsPlainText and decodeText split on the marker and put the
 * i-th mention after the i-th piece, either as plain "@name " or as a spanned ExistingAitTag.
 * Markers and mentions are paired only by position, so the list order must match marker order.
 */
package com.bellenor.feature.ait

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.ExistingAitTag
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType

/**
 * Tag util.
 */
object AitTagUtil {

    /**
     * Each mention occupies exactly one of these characters in encoded text.
     */
    const val TAG_ENCODE_KEY = "\uE001"
    const val AIT = "@"

    /**
     * encoded text -> plain text with @ + name
     */
    @JvmStatic
    fun decodeAsPlainText(text: String?, mentions: List<Mention>?): String? {
        if (text.isNullOrEmpty() || mentions.isNullOrEmpty()) {
            return text
        }
        // text only contains tag encoding key.
        if (text == TAG_ENCODE_KEY && mentions.size == 1) {
            // A lone marker with one mention skips the split, for example giving "@Ann " for a
            // mention named Ann.
            return "$AIT${mentions[0].name} "
        } else if (text.contains(TAG_ENCODE_KEY)) {
            // decode it
            val texts = text.split(TAG_ENCODE_KEY)
            val sb = StringBuilder()
            var i = 0
            // Splitting "hi <marker> x" with one mention gives pieces "hi " and " x", so the
            // output is "hi @Ann  x". Pieces with no mention at their index get nothing appended.
            for (str in texts) {
                sb.append(str)
                if (i in mentions.indices) {
                    sb.append("$AIT${mentions[i].name} ")
                }
                i++
            }
            return sb.toString()
        }
        return text
    }

    /**
     * encoded text -> spannable text
     */
    @JvmStatic
    fun decodeText(text: String?,
                   mentions: List<Mention>?,
                   bold: Boolean = false,
                   onClickListener: AitTag.OnClickListener? = null): SpannableString? {
        if (text.isNullOrEmpty()) {
            return null
        }
        // With no mentions or no marker, the text comes back with no styling.
        if (mentions.isNullOrEmpty() || !text.contains(TAG_ENCODE_KEY, true)) {
            return SpannableString(text)
        }
        // text only contains tag encoding key.
        if (text == TAG_ENCODE_KEY && mentions.size == 1) {
            val mention = mentions[0]
            val tag = createExistAitTag(mention, bold, onClickListener)
            return SpannableString(setSpan(tag.aitTagSpannableString, tag))
        } else {
            // decode it
            val texts = text.split(TAG_ENCODE_KEY)
            if (texts.isEmpty()) {
                return SpannableString(text)
            }
            val sb = SpannableStringBuilder()
            var i = 0
            for (str in texts) {
                sb.append(str)
                if (i in mentions.indices) {
                    val tmpTag = createExistAitTag(mentions[i], bold, onClickListener)
                    sb.append(setSpan(tmpTag.aitTagSpannableString, tmpTag))
                    // The trailing space is appended after the spanned tag text, so it is not
                    // covered by the tag span.
                    sb.append(" ")
                }
                i++
            }
            return SpannableString(sb)
        }
    }


    /**
     * set text to TextView, decoding it
     */
    @JvmStatic
    fun setDecodeTextToView(textView: TextView,
                            text: String?,
                            mentions: List<Mention>?,
                            bold: Boolean = false,
                            onClickListener: AitTag.OnClickListener? = null) {
        textView.text = decodeText(text, mentions, bold, onClickListener)
        // LinkMovementMethod passes touches on to clickable spans. An existing movement method on
        // the view is kept as it is.
        if (onClickListener != null && textView.movementMethod == null) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * to mention
     */
    @JvmStatic
    fun tagToMention(aitTag: AitTag): Mention {
        return Mention(
            aitTag.aitGid,
            aitTag.displayName,
            MentionType.valueOf(aitTag.aitType)
        )
    }

    /**
     * to mentions
     */
    @JvmStatic
    fun tagsToMentions(aitTags: List<AitTag>?): List<Mention>? {
        if (aitTags != null) {
            val mentions = ArrayList<Mention>(aitTags.size)
            aitTags.forEach {
                mentions.add(tagToMention(it))
            }
            return mentions
        }
        return null
    }

    fun encodeText(text: Editable): String {
        // Empty or whitespace-only input encodes to "".
        if (text.isNullOrEmpty() || text.isBlank()) {
            return ""
        }
        // Works on a copy, so the caller's Editable keeps its tags.
        val sb = SpannableStringBuilder(text)
        val ss = sb.getSpans(0, sb.length, AitTag::class.java)
        if (ss.isEmpty()) {
            return text.toString()
        }
        ss.forEach {
            // Start and end are read again for each span after the earlier replacements, so
            // offsets stay right as the text shrinks.
            val pair = sb.getSpanStart(it) to sb.getSpanEnd(it)
            sb.replace(pair.first, pair.second, TAG_ENCODE_KEY)
        }
        return sb.toString()
    }

    fun setSpan(source: CharSequence, vararg spans: Any): SpannableString {
        // valueOf returns the same instance when source is already a SpannableString, so the spans
        // are added to that object.
        val ss = SpannableString.valueOf(source)
        for (span in spans) {
            ss.setSpan(span, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    private fun createExistAitTag(mention: Mention,
                                  bold: Boolean,
                                  onClickListener: AitTag.OnClickListener?): AitTag {
        // A null name becomes "", and an unknown type string maps to MEMBERSHIP.
        val tag = ExistingAitTag(
            mention.id,
            mention.name.orEmpty(),
            AitType.fromProtocolString(mention.type.name),
            bold
        )
        tag.onClickListener = onClickListener
        return tag
    }

}
