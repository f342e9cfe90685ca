package com.bellenor.text

import android.text.Editable
import android.text.TextWatcher

/**
 * No-op [TextWatcher] implementation; subclasses override only the callbacks they need.
 *
 * @see TextWatcher.afterTextChanged
 * @see TextWatcher.beforeTextChanged
 * @see TextWatcher.onTextChanged
 */
open class TextWatcherAdapter : TextWatcher {
    /**
     * This is a no-op function.
     *
     * @see beforeTextChanged
     * @see onTextChanged
     */
    override fun afterTextChanged(s: Editable) {
    }

    /**
     * This is a no-op function.
     *
     * @see afterTextChanged
     * @see onTextChanged
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * This is a no-op function.
     *
     * @see afterTextChanged
     * @see beforeTextChanged
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
