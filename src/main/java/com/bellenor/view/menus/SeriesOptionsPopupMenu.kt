/*
 * Offers a two-item menu for choosing whether an action applies to one occurrence or to the whole
 * series. The caller sets a listener through the chainable setter and calls show from the base
 * class. The chosen item id is then turned into the matching listener call.
 */
package com.bellenor.view.menus

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog

@StabilityInferred(parameters = 0)
class SeriesOptionsPopupMenu constructor(context: Context) : PopupContextMenu(context) {
    private var onClickListener: OnClickListener? = null

    private val MENU_OCCURRENCE = 1
    private val MENU_SERIES = 2

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        menuDialog.addItem(MENU_OCCURRENCE, R.string.event_series_option_this_occurrence)
        menuDialog.addItem(MENU_SERIES, R.string.event_series_option_all_occurrences)
    }

    /**
     * Returns this so the call can be chained with show; if no listener is set, a selection is
     * ignored.
     */
    fun setOnClickListener(listener: OnClickListener?): SeriesOptionsPopupMenu {
        onClickListener = listener
        return this
    }


    override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
            MENU_OCCURRENCE -> onClickListener?.onThisOccurrenceClick()
            MENU_SERIES -> onClickListener?.onAllOccurrencesClick()
        }
    }

    interface OnClickListener {
        fun onThisOccurrenceClick()
        fun onAllOccurrencesClick()
    }
}
