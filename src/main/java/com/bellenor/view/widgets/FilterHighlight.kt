package com.bellenor.view.widgets

/**
 * Marks the current filter string in a text. Both the input and the result may be null.
 */
interface FilterHighlight {
    /**
     * Highlights the current filter string in the given text.
     *
     * @param text the text to highlight in
     */
    fun highlightFilterText(text: CharSequence?): CharSequence?
}
