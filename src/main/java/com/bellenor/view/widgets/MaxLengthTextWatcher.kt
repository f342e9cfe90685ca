/*
 * Shows in countView how many characters remain before maxLength. The count stays blank while the
 * text is shorter than minShow and turns the destructive colour once the limit is passed.
 */
package com.bellenor.view.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.bellenor.bellenor.R

import kotlin.jvm.JvmOverloads

class MaxLengthTextWatcher @JvmOverloads constructor(
    private val countView: TextView,
    private val minShow: Int = 1,
    private val maxLength: Int = MAX_MESSAGE_LENGTH
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Example with the defaults: 0 characters leaves the count empty, 100 shows "40" in tertiary,
     * 140 shows "0" in tertiary, and 150 shows "-10" in the destructive colour.
     */
    override fun afterTextChanged(s: Editable) {
        val editorTextLength = s.length
        if (editorTextLength < minShow) {
            countView.text = ""
            return
        }
        val result = maxLength - editorTextLength
        if (result < 0) {
            countView.setTextColor(countView.resources.getColor(R.color.text_destructive))
        } else {
            countView.setTextColor(countView.resources.getColor(R.color.text_tertiary))
        }
        countView.text = result.toString()
    }

    companion object {
        private const val MAX_MESSAGE_LENGTH = 140
    }
}
