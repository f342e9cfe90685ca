package com.bellenor.view.menus

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.view.dialogs.ContextMenuDialog

@StabilityInferred(parameters = 0)
abstract class PopupContextMenu(@JvmField protected val context: Context) {
    fun show() {
        val menuDialog = ContextMenuDialog(context)
        onPrepareContextMenu(menuDialog)
        // Items are added before show(); the selection callback is attached only when show()
        // returns true, otherwise no selection is delivered.
        if (menuDialog.show()) {
            menuDialog.listener(::onContextMenuItemSelected)
        }
    }

    /**
     * Called to prepare the attributes and items of the context menu.
     * @param menuDialog the context menu dialog, not null
     */
    abstract fun onPrepareContextMenu(menuDialog: ContextMenuDialog)

    /**
     * Called when a menu is selected.
     *
     * @param menuId id attribute of the menu item.
     */
    abstract fun onContextMenuItemSelected(menuId: Int)
}
