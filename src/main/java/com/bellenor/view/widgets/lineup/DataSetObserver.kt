/*
 * Callback for lineup data changes; it receives an item index, or -1 when everything changed.
 */
package com.bellenor.view.widgets.lineup

interface DataSetObserver {
    fun onChanged(index: Int)
}
