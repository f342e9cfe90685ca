package com.bellenor.view.widgets

import android.text.Editable
import android.text.TextWatcher

/**
 * The Bank card text watcher, used to format bank card number.
 *
 * @constructor Constructor. If spacePositions is null, use default space positions (4, 9, 14, ...),
 * and maximal space count is 3.
 *
 * @param spacePositions Positions for spaces.
 */
open class BankCardTextWatcher @JvmOverloads constructor(spacePositions: IntArray? = null) : TextWatcher {

    /**
     * Null uses the default rule, a space at every index where (index + 1) is a multiple of 5.
     */
    private val spacePositions: IntArray?
    private var changingNumber = false

    private fun maxSpaceCount(): Int = spacePositions?.size ?: 3

    /**
     * pos is -1 on empty text; the default rule returns false for it, so the callers never index
     * into empty text.
     */
    private fun shouldBeSpaceAt(pos: Int): Boolean {
        spacePositions?.let {
            for (position in it) {
                if (pos == position) {
                    return true
                }
            }
            return false
        }
        // E.g. "1234 5678 9" has spaces at indices 4 and 9.
        return pos > 0 && (pos + 1) % 5 == 0 // 4, 9, 14, 19, ...
    }

    private fun spaceCount(s: Editable): Int {
        var count = 0
        for (i in 0 until s.length) {
            if (s[i] == SPACE) {
                ++count
            }
        }
        return count
    }

    override fun afterTextChanged(s: Editable) {
        // The edits below fire this callback again; the flag stops that nested call.
        if (changingNumber) {
            return
        }
        changingNumber = true
        // remove a trailing space left after deleting a digit
        if (shouldBeSpaceAt(s.length - 1) && SPACE == s[s.length - 1]) {
            s.delete(s.length - 1, s.length)
        }
        // insert a space before a digit typed at a space position
        if (shouldBeSpaceAt(s.length - 1) && Character.isDigit(s[s.length - 1])) {
            // Skips the insertion once the space count reaches maxSpaceCount.
            if (spaceCount(s) < maxSpaceCount()) {
                // E.g. typing a fifth digit into "1234" gives "12345", which becomes "1234 5".
                s.insert(s.length - 1, " ")
            }
        }
        changingNumber = false
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    init {
        this.spacePositions = spacePositions
    }

    companion object {
        private const val SPACE = ' '
    }
}
