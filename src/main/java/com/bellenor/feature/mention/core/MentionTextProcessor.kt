package com.bellenor.feature.mention.core

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bellenor.sdk.domain.model.mention.Mention

object MentionTextProcessor {
    const val MENTION_TRIGGER = "@"
    /**
     * Each occurrence stands for one mention, matched by order to the mentions list.
     */
    const val MENTION_PLACEHOLDER = "\uE001"

    /**
     * Decodes text with placeholders (\uE001) into a Spannable with clickable mention spans.
     *
     * @param text The text containing placeholder characters \uE001
     * @param mentions The list of mentions to apply spans for
     * @return SpannableString with mention spans applied or null if text is null/empty
     */
    fun decodeText(
        text: String?,
        mentions: List<Mention>?,
        bold: Boolean = false,
        color: Int? = null,
        onClickListener: MentionClickListener? = null,
    ): SpannableString? {
        if (text.isNullOrEmpty()) return null

        // If no mentions, return plain text
        if (mentions.isNullOrEmpty() || !text.contains(MENTION_PLACEHOLDER)) {
            return SpannableString(text)
        }

        // Single mention and single placeholder → whole text acts as a mention
        if (text == MENTION_PLACEHOLDER && mentions.size == 1) {
            return createMentionSpannable(mentions[0], bold, color, onClickListener)
        }

        // Multiple placeholders → split the text by placeholders as parts and then join them with mentions
        val result = SpannableStringBuilder()
        val parts = text.split(MENTION_PLACEHOLDER)
        parts.forEachIndexed { index, part ->
            result.append(part)

            // Insert mention if exists for this placeholder
            if (index < mentions.size) {
                result.append(createMentionSpannable(mentions[index], bold, color, onClickListener))
                // The space is plain text outside the span.
                result.append(" ")
            }
        }

        return SpannableString(result)
    }

    /**
     * Decodes text with placeholders (\uE001) into a plain text with @name for each mention
     *
     * @param text The text containing placeholder characters \uE001
     * @param mentions The list of mentions to insert names for
     * @return plain text with mention names inserted, or the text itself if it is null/empty
     */
    fun decodeToPlainText(
        text: String?,
        mentions: List<Mention>?,
    ): String? {
        // No text to decode or no mentions to apply
        if (text.isNullOrEmpty() || mentions.isNullOrEmpty()) return text

        // Single mention and single placeholder → whole text is the mention
        if (text == MENTION_PLACEHOLDER && mentions.size == 1) {
            // Here a trailing space is added, so the result matches the split path.
            return "@${mentions[0].name} "
        }

        // Multiple placeholders → split by placeholder and join with mentions
        if (text.contains(MENTION_PLACEHOLDER)) {
            val result = StringBuilder()
            val parts = text.split(MENTION_PLACEHOLDER)
            parts.forEachIndexed { index, part ->
                result.append(part)
                // Insert mention name if exists for this placeholder
                if (index < mentions.size) {
                    result.append("@${mentions[index].name} ")
                }
            }
            return result.toString()
        }

        // When mentions are given but there is no placeholder, the text is returned unchanged.
        return text
    }

    /**
     * Encodes a Spanned text with mention spans back into text with placeholders and list of mentions.
     *
     * @param text The Spanned text containing mention spans
     * @return Pair of encoded text (with \uE001 placeholders) and list of mentions
     */
    fun encodeText(text: Spanned): Pair<String, List<Mention>> {
        // Only MentionSpan counts, so other spans are flattened to plain text.
        val mentionSpans = text.getSpans(0, text.length, MentionSpan::class.java)

        // No mentions found, return plain text
        if (mentionSpans.isEmpty()) {
            return Pair(text.toString(), emptyList())
        }

        // Sort spans by their position in the text
        val sortedSpans = mentionSpans.sortedBy { text.getSpanStart(it) }

        // Build the encoded text and collect mentions
        val encodedText = StringBuilder()
        val mentions = mutableListOf<Mention>()
        var lastEnd = 0

        // Spans must not overlap: a start before lastEnd would make subSequence throw.
        sortedSpans.forEach { span ->
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)

            // Add text before this span
            encodedText.append(text.subSequence(lastEnd, spanStart))

            // Add placeholder for the span
            encodedText.append(MENTION_PLACEHOLDER)

            // Collect the mention
            mentions.add(span.mention)

            // The whole span range becomes a single placeholder.
            lastEnd = spanEnd
        }

        // Add remaining text after the last span
        if (lastEnd < text.length) {
            encodedText.append(text.subSequence(lastEnd, text.length))
        }

        return Pair(encodedText.toString(), mentions)
    }

    private fun createMentionSpannable(
        mention: Mention,
        bold: Boolean,
        color: Int?,
        onClickListener: MentionClickListener?,
    ): SpannableString {
        // The visible text is "@" followed by the name, and the span covers all of it.
        val mentionText = MENTION_TRIGGER + mention.name
        val span = MentionSpan(mention, bold, color, onClickListener)
        return SpannableString(mentionText).apply {
            // With exclusive bounds, text typed at either edge stays outside the span.
            setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
