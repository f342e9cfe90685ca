/*
 * Puts dashes into typed text at character positions 4 and 7, counted from zero, as each character
 * is typed at the end. For example, typing 5 after "1234" gives "1234-5".
 */
package com.bellenor.view.widgets

import android.text.Editable
import android.text.TextWatcher

class SsnTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    companion object {
        private const val DASH = '-'
    }

    /**
     * Editing the Editable fires this watcher again, so this flag stops the nested call.
     */
    private var isChanging: Boolean = false

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun shouldBeDashAt(pos: Int): Boolean {
        return pos == 4 || pos == 7
    }

    override fun afterTextChanged(s: Editable) {
        if (isChanging) {
            return
        }
        isChanging = true
        // A dash the user types at a dash position is removed. For empty text the index is -1, so
        // the check fails before reading a character.
        if (shouldBeDashAt(s.length - 1) && DASH == s[s.length - 1]) {
            s.delete(s.length - 1, s.length)
        }
        if (shouldBeDashAt(s.length - 1) && Character.isDigit(s[s.length - 1])) {
            s.insert(s.length - 1, "-")
        }
        isChanging = false
    }
}
