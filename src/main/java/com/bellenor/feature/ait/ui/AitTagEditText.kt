/*
 * Turns an "@" typed at the start of the text, or after a space or newline, into a tag-input
 * state. While that state lasts, it reports the text from the "@" up to the caret to an
 * AitListener, and appendAitTag replaces that stretch with a tag span. onTextChanged opens and
 * closes the state through isAitStart and startAitIndex, and onSelectionChanged closes it when the
 * caret moves back to or before the "@". After each change a copy of the text is kept in lastText,
 * so a later deletion can report which tags vanished. In init, a length filter is swapped for
 * IncreaseLengthFilter so that inserting a tag may go over the limit; the limit returns once the
 * text fits again.
 */
package com.bellenor.feature.ait.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.emoji2.widget.EmojiEditText
import com.bellenor.feature.ait.AitTagUtil
import com.bellenor.feature.ait.tag.AitTag

class AitTagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) :
    EmojiEditText(context, attrs, defStyleAttr) {
    interface AitListener {
        fun onTagAppended(tag: AitTag)
        fun onTagDeleted(tag: List<AitTag>)
        fun onTagInputTextChange(tagText: String)

        /** 检测到了aite触发字符 */
        fun onAitStartStatusChange(oldValue: Boolean, newValue: Boolean)
    }

    /**
     * Limit taken from the replaced LengthFilter; -1 means no such filter existed, and the
     * length-raising and resetting methods then do nothing.
     */
    private var maxLength: Int = 0
    /**
     * Last raised limit set by increaseMaxLengthIfNeed; stays -1 until a tag has overflowed the
     * limit once.
     */
    private var increasedLength: Int = 0
    /**
     * Replaces the first InputFilter.LengthFilter with an IncreaseLengthFilter of the same max and
     * keeps the other filters, so the limit can later be changed in place; returns without
     * touching maxLength when no LengthFilter is set.
     */
    private fun replaceLengthFilter() {
        val mutableListFilters = filters.toMutableList()
        val lengthFilter = mutableListFilters.firstOrNull { it is InputFilter.LengthFilter }
            as? InputFilter.LengthFilter ?: return
        mutableListFilters.remove(lengthFilter)
        mutableListFilters.add(IncreaseLengthFilter(lengthFilter.max))
        maxLength = lengthFilter.max
        filters = mutableListFilters.toTypedArray()
    }

    init {
        // 初始化一定是-1
        maxLength = -1
        increasedLength = -1
        // Runs after maxLength is reset to -1, so without a LengthFilter the -1 marker stays.
        replaceLengthFilter()
    }

    /**
     * 标签触发字符，状态变化时通知监听者
     */
    @Volatile
    var isAitStart: Boolean = false
        /**
         * Notifies only on a real change, and before the field is written, so the listener gets
         * the old and the new value.
         */
        private set(value) {
            if (value != field) {
                aitListener?.onAitStartStatusChange(field, value)
                field = value
            }
        }

    /**
     * 使用这个来检测今次删除了哪些`AitTag`
     */
    @Volatile
    private var lastText: SpannableStringBuilder? = null
    private var aitListener: AitListener? = null

    /**
     * 手动or自动插入触发符
     */
    private val aitStartTexts = hashSetOf(" @", "\n@")
    private val aitMovementMethod = AitMovementMethod()

    /**
     * 记录触发字符@的起始位置
     */
    private var startAitIndex = -1

    /**
     * 获取从触发字符@到光标之间的文本
     */
    private fun findTagText(text: CharSequence?, cursorIndex: Int): String {
        // Result includes the "@" itself; e.g. "hi @bo" has the "@" at 3, and with the cursor at 6
        // this returns "@bo".
        val start = startAitIndex
        return if (text.isNullOrEmpty() || cursorIndex <= 0 || start == -1) ""
        else text.subSequence(startAitIndex, cursorIndex).toString()
    }

    fun setAitListener(listener: AitListener?) {
        aitListener = listener
    }

    fun appendAitTag(tag: AitTag) {
        if (isAitStart) {
            // The limit is raised before inserting because Editable.replace runs the InputFilters,
            // which would otherwise cut the tag text.
            increaseMaxLengthIfNeed(tag)
            val insert = insertAitTag(tag)
            if (insert) {
                // State is cleared only on a successful insert; if insertAitTag returns false, tag
                // input stays open.
                isAitStart = false
                startAitIndex = -1
                if (!hasFocus()) {
                    requestFocus()
                }
            }
        }
    }

    fun getAitSpans(): List<AitTag>? {
        // Collects every AitTag span across the whole text; null only when text is null.
        return text?.getSpans(0, text!!.length, AitTag::class.java)?.toList()
    }

    /**
     * 对文本进行编码
     */
    fun getEncodedText(): String = AitTagUtil.encodeText(text)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (isAitStart) {
            // 手动判断光标是否超出指定范围
            if (selStart <= startAitIndex) {
                // Caret on or before the "@" means the user left the tag query.
                isAitStart = false
                startAitIndex = -1
            }
        }
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        // current is the newly inserted text; deleting is true when fewer characters replaced the
        // range than were removed.
        val current = text.subSequence(start, start + lengthAfter).toString()
        val deleting = lengthBefore > lengthAfter
        if (isAitStart) {
            // 正在输入有`AIT`标签的文本
            if (deleting) {
                // A deletion reaching the "@" ends tag input unless the replacement starts with
                // "@" again; otherwise the shortened query is reported.
                if (startAitIndex != -1 && start <= startAitIndex && !current.startsWith("@") &&
                    !current.startsWith("\n@")
                ) {
                    isAitStart = false
                    startAitIndex = -1
                } else {
                    aitListener?.onTagInputTextChange(findTagText(text, start + lengthAfter))
                }
            } else {
                try {
                    // Takes the character before the insertion plus the inserted text; typing "@"
                    // after a space gives " @" and moves the start to the new "@". With start 0,
                    // subSequence gets -1 and throws, and the catch ignores it.
                    val previos = text.subSequence(start - 1, start + lengthAfter).toString()
                    if (aitStartTexts.contains(previos)) {
                        startAitIndex = start
                    }
                } catch (_: Exception) {
                }
                aitListener?.onTagInputTextChange(findTagText(text, start + lengthAfter))
            }
        } else {
            // An "@" at position 0, or a text that is only "@", opens tag input with the start at
            // 0.
            if (text.toString() == "@" || (start == 0 && text.startsWith("@"))) {
                isAitStart = true
                startAitIndex = 0
                aitListener?.onTagInputTextChange("@")
            } else if (current.startsWith("@") && start >= 1) {
                // 重新输入 @...
                val prefix = text.subSequence(
                    start - 1,
                    start + 1
                ).toString()
                // E.g. typing "@" at 3 after "hi " gives prefix " @", so startAitIndex becomes 3.
                if (aitStartTexts.contains(prefix)) {
                    isAitStart = true
                    startAitIndex = start
                    aitListener?.onTagInputTextChange(findTagText(text, start + lengthAfter))
                }
            } else {
                // Handles multi-character insertions such as a paste: inserting "a @b" at 5 finds
                // " @" at 1, so startAitIndex is 5 + 1 + 1 = 7, the "@".
                if (current.contains(" @")) {
                    isAitStart = true
                    startAitIndex = start + current.indexOf(" @") + 1
                    aitListener?.onTagInputTextChange(findTagText(text, start + lengthAfter))
                } else if (current.contains("\n@")) {
                    isAitStart = true
                    startAitIndex = start + current.indexOf("\n@") + 1
                    aitListener?.onTagInputTextChange(findTagText(text, start + lengthAfter))
                }
            }
        }
        // 删减文本后最长可输入文本将自动恢复
        if (deleting) {
            // Every shrinking edit checks for removed tags and tries to restore the original
            // limit.
            tryToNotifyTagDeleted(text)
            tryResetMaxLength()
        }
        // A copy is kept, because the live Editable changes; empty text stores null, and the next
        // deletion check then does nothing.
        lastText = if (text.isEmpty()) null
        else SpannableStringBuilder(text)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The movement method sees the touch first; super runs only when it did not consume the
        // event.
        return (aitMovementMethod.onTouchEvent(
            this, text, event
        ) || super.onTouchEvent(event))
    }

    // 仅允许纯文本粘贴
    override fun onTextContextMenuItem(id: Int): Boolean = super.onTextContextMenuItem(
        if (id == android.R.id.paste) android.R.id.pasteAsPlainText
        else id
    )

    /**
     * 将`Clipboard`中的第一条内容转换为`PlainText`
     */
    private fun onInterceptClipDataToPlainText() {
        // Replaces the primary clip with a plain-text clip of the first item's text, which drops
        // any spans; if coercion throws, an empty string is stored.
        val clipBoardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        clipBoardManager.primaryClip?.let { clipData ->
            if (clipData.itemCount > 0) {
                val item = clipData.getItemAt(0)
                val label: CharSequence? = try {
                    item.coerceToText(context)
                } catch (_: Exception) {
                    null
                }
                val itemPlainText = if (label is Spanned) label.toString() else label ?: ""
                clipBoardManager.setPrimaryClip(ClipData.newPlainText("text", itemPlainText))
                return
            }
        }
    }

    private fun newSpannable(ait: AitTag) =
        AitTagUtil.setSpan(ait.aitTagSpannableString, ait)

    private fun insertAitTag(tag: AitTag): Boolean {
        // When the trimmed text is just "@", the whole text, surrounding whitespace included,
        // becomes the tag plus a trailing space.
        if ("@" == text.toString().trim()) {
            // 这个方括号应该显示的文字
            val span = newSpannable(tag)
            val sb = SpannableStringBuilder(span).append(" ")
            (text as SpannableStringBuilder).replace(0, text.length, sb)
            aitListener?.onTagAppended(tag)
            return true
        }
        val selectEnd = selectionEnd
        // Otherwise it replaces the range from the "@" to the caret (the "@" and the typed query)
        // with the tag and a space; with an invalid or reversed range nothing changes and false is
        // returned.
        if (selectEnd != -1 && startAitIndex != -1 && startAitIndex <= selectEnd) {
            val span = newSpannable(tag)
            val sb = SpannableStringBuilder(span).append(" ")
            (text as SpannableStringBuilder).replace(startAitIndex, selectEnd, sb)
            aitListener?.onTagAppended(tag)
            return true
        }
        return false
    }

    private fun increaseMaxLengthIfNeed(tag: AitTag) {
        if (maxLength == -1) return
        val currentMax = maxLength
        // The query being replaced is not subtracted, so the new limit may exceed what is used;
        // e.g. max 10, text 8, tag 5 gives 13, and the filter's max becomes 13.
        val currentLength = text.length + tag.aitTagSpannableString.length
        if (currentLength > currentMax) {
            val increaseFilter = filters.firstOrNull { it is IncreaseLengthFilter }
                    as? IncreaseLengthFilter ?: return
            increaseFilter.max = currentLength
            increasedLength = currentLength
        }
    }

    private fun tryResetMaxLength() {
        if (maxLength == -1 || increasedLength == -1) return
        // Restores the original max once the text fits; e.g. raised from 10 to 13, then cut to 10
        // characters, the filter goes back to 10.
        if (maxLength != increasedLength && text.length <= maxLength) {
            val increaseFilter = filters.firstOrNull { it is IncreaseLengthFilter }
                    as? IncreaseLengthFilter ?: return
            increaseFilter.max = maxLength
        }
    }

    private fun tryToNotifyTagDeleted(text: CharSequence) {
        // 只有在lastText不为空的情况下才去判断
        if (lastText.isNullOrEmpty()) return
        // 获取删除了哪些标签
        val currentAitTagGids = (text as SpannableStringBuilder).getSpans(
            0,
            text.length, AitTag::class.java
        )
            .map { it.aitGid }.toSet()
        // Tags are matched by aitGid, so if two spans share a gid and only one is deleted, nothing
        // is reported; every missing tag goes out in one call.
        val deletedTags = lastText!!.getSpans(0, lastText!!.length, AitTag::class.java)
            .toMutableList().apply {
                this.removeAll { tag ->
                    currentAitTagGids.contains(tag.aitGid)
                }
            }
        if (deletedTags.isNotEmpty()) {
            aitListener?.onTagDeleted(deletedTags)
        }
    }

    /**
     * 额外长度记录 IncreaseMaxLengthFilter
     */
    private class IncreaseLengthFilter(var max: Int) : InputFilter {
        override fun filter(
            source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // keep is the room left: max minus the length of dest without the replaced range; e.g.
            // max 10, dest 9, nothing replaced gives 1, so pasting "abc" yields "a".
            val keep = max - (dest!!.length - (dend - dstart))
            return when {
                keep <= 0 -> ""
                // Returning null accepts the source unchanged.
                keep >= end - start -> null // keep original
                else -> {
                    var newEnd = start + keep
                    // don't keep just half of the emoji
                    if (Character.isHighSurrogate(source!![newEnd - 1])) {
                        if (--newEnd == start) {
                            return ""
                        }
                    }
                    return source.subSequence(start, newEnd)
                }
            }
        }
    }
}
