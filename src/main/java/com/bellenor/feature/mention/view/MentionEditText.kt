/*
 * Tracks an '@' mention being typed inside an emoji-capable EditText and turns chosen people into
 * single MentionSpan tokens. onTextChanged opens mention mode when '@' is typed at the start of
 * the text or after a space or newline. It stores that offset and reports the text after it to the
 * MentionHandler until a space, a newline or an edit at or before the '@' cancels it.
 * insertMention swaps the '@' and query for an '@name' span plus a space. Backspace beside a span,
 * from a hardware key or the soft keyboard's input connection, turns the token back into a bare
 * '@' and reopens mention mode.
 */
package com.bellenor.feature.mention.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.emoji2.widget.EmojiEditText
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.core.MentionHandler
import com.bellenor.feature.mention.core.MentionSpan
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.sdk.domain.model.mention.Mention

/**
 * EditText that supports inserting and handling mention spans inline within the text.
 *
 * @property mentionHandler Callback invoked when mention-related events occur (query change, cancel, etc.).
 */
class MentionEditText
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.editTextStyle,
    ) : EmojiEditText(context, attrs, defStyleAttr) {
        // isInMentionMode and mentionStartIndex change together: while the mode is on, the index
        // is the offset of the opening '@'; otherwise it is -1.
        private var isInMentionMode = false
        private var mentionHandler: MentionHandler? = null
        private var mentionStartIndex = -1

        /**
         * Creates a styled mention span for the given mention.
         */
        private fun createMentionSpannable(mention: Mention): SpannableString {
            // The span covers the whole '@name' string, so deletion and taps treat it as one unit,
            // and EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of it.
            val displayText = "@" + mention.name
            val mentionSpan = MentionSpan(mention, false, onClickListener = null)
            val spannable = SpannableString(displayText)
            spannable.setSpan(mentionSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * Initiates mention mode and notifies the handler.
         */
        private fun startMentionMode(at: Int) {
            isInMentionMode = true
            mentionStartIndex = at
            // The handler receives an empty query at once, before any character follows the '@'.
            mentionHandler?.onQueryChanged("")
        }

        /**
         * Attempts to delete a mention span at the cursor position.
         * @return true if a mention was deleted
         */
        internal fun tryDeleteMentionAtCursor(): Boolean {
            val text = this.text ?: return false
            val editable = editableText ?: return false
            val selectionStart = selectionStart
            val selectionEnd = selectionEnd
            // Acts only on a collapsed cursor with at least one character before it; a selection
            // or position 0 falls through to normal deletion.
            if (selectionStart < 0 || selectionEnd < 0 || selectionStart != selectionEnd || selectionStart == 0) {
                return false
            }

            val spans = text.getSpans(selectionStart - 1, selectionStart, MentionSpan::class.java)
            if (spans.firstOrNull() == null) return false

            val span = spans.first()
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            // A span with no usable range is left alone and the key is handled normally.
            if (spanStart < 0 || spanStart >= spanEnd) return false

            // All spans found are removed before the replace, so none remains attached to the '@'
            // left behind.
            for (sp in spans) {
                text.removeSpan(sp)
            }

            // E.g. "hi @Ann" with the span on 3 to 7 and the cursor at 7: the span is replaced by
            // "@" at 3, the cursor goes to 4 and mention mode starts at 3.
            editable.replace(spanStart, spanEnd, "@")
            setSelection(spanStart + 1)

            // The leftover '@' becomes the new anchor, so typing after it runs a fresh query.
            startMentionMode(spanStart)
            return true
        }

        /**
         * Returns the text representation with mention markup encoded.
         */
        val encodedText: Pair<String, List<Mention>>
            get() {
            // MentionTextProcessor.encodeText returns the marked-up string together with its
            // mentions.
            val spanned = text ?: return text.toString() to emptyList()
            return MentionTextProcessor.encodeText(spanned)
        }

        val mentions: List<Mention>
            get() {
            val spanned = text ?: return emptyList()
            val spans = spanned.getSpans(0, spanned.length, MentionSpan::class.java)
            return spans.map { it.mention }
        }

        fun insertMention(mention: Mention) {
            // Text is edited in place only when it is a SpannableStringBuilder; otherwise nothing
            // is inserted.
            val editable = text as? SpannableStringBuilder ?: return
            val currentEnd = selectionStart
            // Requires mention mode and an anchor at or before the cursor. E.g. "hi @An" with
            // anchor 3 and cursor 6: "@An" becomes "@Anna", a space goes in at 8 and the cursor
            // lands at 9.
            if (isInMentionMode && mentionStartIndex >= 0 && mentionStartIndex <= currentEnd) {
                val mentionSpannable = createMentionSpannable(mention)
                // Read before replace, whose onTextChanged may end mention mode and reset the index.
                val mentionStart = mentionStartIndex
                editable.replace(mentionStart, currentEnd, mentionSpannable)
                // A space is inserted right after the mention, and the cursor moves past it.
                val mentionEnd = mentionStart + mentionSpannable.length
                editable.insert(mentionEnd, " ")
                setSelection(mentionEnd + 1)
                isInMentionMode = false
                mentionStartIndex = -1
                mentionHandler?.onMentionCancelled()
            }
        }

        // Soft keyboards may delete through the input connection instead of key events. A
        // one-character deleteSurroundingText before the cursor, or a DEL key-down sent through
        // the connection, first tries the span deletion.
        override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
            val input = super.onCreateInputConnection(outAttrs)
            return object : InputConnectionWrapper(input, false) {
                override fun deleteSurroundingText(
                    before: Int,
                    after: Int,
                ): Boolean {
                    if (before == 1 && after == 0 && this@MentionEditText.tryDeleteMentionAtCursor()) return true
                    return super.deleteSurroundingText(before, after)
                }

                override fun sendKeyEvent(event: android.view.KeyEvent): Boolean {
                    if (event.action == android.view.KeyEvent.ACTION_DOWN &&
                        event.keyCode == android.view.KeyEvent.KEYCODE_DEL &&
                        this@MentionEditText.tryDeleteMentionAtCursor()
                    ) {
                        return true
                    }
                    return super.sendKeyEvent(event)
                }
            }
        }

        // Hardware DEL path; it uses the same span check as the input connection.
        override fun onKeyDown(
            keyCode: Int,
            event: android.view.KeyEvent?,
        ): Boolean {
            if (keyCode == android.view.KeyEvent.KEYCODE_DEL && tryDeleteMentionAtCursor()) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            if (s == null) return
            val end = start + count
            // In mention mode, the query runs from just after the '@' to the end of this change.
            // E.g. with the anchor at 3, typing at 5 gives end 6 and query s[4, 6).
            if (isInMentionMode) {
                // An edit that ends at or before the '@', such as deleting it or typing earlier in
                // the text, ends the mode, because the stored offset no longer marks the '@'.
                if (end <= mentionStartIndex) {
                    isInMentionMode = false
                    mentionStartIndex = -1
                    mentionHandler?.onMentionCancelled()
                    return
                }
                val query = s.subSequence(mentionStartIndex + 1, end).toString()
                // A space or newline means the mention is finished or abandoned, so the handler is
                // told to cancel.
                if (query.contains(' ') || query.contains('\n')) {
                    isInMentionMode = false
                    mentionStartIndex = -1
                    mentionHandler?.onMentionCancelled()
                    return
                }
                mentionHandler?.onQueryChanged(query)
                return
            }
            // Outside mention mode, only insertions are checked for a new '@'.
            if (count > 0) {
                val inserted = s.subSequence(start, end).toString()
                // An '@' opens mention mode only at the start of the text or after a space or
                // newline. The anchor is the offset of the last inserted '@'.
                if (inserted.contains("@")) {
                    // E.g. pasting "a @b" at offset 10 gives at = 12, which follows a space, so
                    // mode starts at 12.
                    val at = start + inserted.lastIndexOf('@')
                    val prev = if (at > 0) s[at - 1] else ' '
                    if (prev == '\n' || prev == ' ') {
                        startMentionMode(at)
                        return
                    }
                } else if (s.toString() == "@") {
                    startMentionMode(0)
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // On finger up, the touch point is mapped to a text offset by removing padding and
            // adding scroll. A MentionSpan at that offset is sent to onMentionClick and consumes
            // the event; otherwise the normal EditText handling runs.
            if (event.action == MotionEvent.ACTION_UP) {
                val spanned = text ?: return super.onTouchEvent(event)
                val x = event.x.toInt() - totalPaddingLeft + scrollX
                val y = event.y.toInt() - totalPaddingTop + scrollY
                val layout = layout ?: return super.onTouchEvent(event)
                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                val spans = spanned.getSpans(offset, offset, MentionSpan::class.java)
                if (spans.isNotEmpty()) {
                    mentionHandler?.onMentionClick(spans[0].mention)
                    return true
                }
            }
            return super.onTouchEvent(event)
        }

        /**
         * Sets the handler for mention-related events.
         */
        fun setMentionHandler(handler: MentionHandler?) {
            this.mentionHandler = handler
        }

        // Replaces the whole text with the decoded version of encodedText, passing onClickListener
        // through to the decoder.
        fun setTextWithMentions(
            encodedText: String,
            mentions: List<Mention>,
            onClickListener: MentionClickListener? = null,
        ) {
            val decoded =
                MentionTextProcessor.decodeText(
                    text = encodedText,
                    mentions = mentions,
                    onClickListener = onClickListener,
                )
            setText(decoded)
        }
    }
