/*
 * Shows a popup menu of file actions anchored to a view. The caller chooses which actions appear,
 * and in what order, through the ids list. Each MenuId maps to a fixed icon and title. The builder
 * gets each entry's ordinal as the item id, and its click listener maps that ordinal back to the
 * MenuId before calling the caller's listener, so ids round-trip through the enum order.
 */
package com.bellenor.view.menus

import android.content.Context
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils
import com.bellenor.view.popup.PopupMenuBuilder

object GroupResourcePopupMenu {
    fun show(context: Context, anchor: View?, ids: List<MenuId>, listener: OnMenuItemClickListener) {
        val primaryColor: Int = ResourceUtils.getColor(context, R.color.md_theme_primary)
        val errorColor: Int = ResourceUtils.getColor(context, R.color.md_theme_error)

        // Menu item ids are the ordinals of MenuId
        val builder = PopupMenuBuilder(context)
                .setSkipSingleMenuItem(false)
                .setOnMenuItemClickListener { listener.onMenuItemClick(MenuId.entries[it]) }

        for (menuItem in ids) {
            val iconRes: Int
            val titleRes: Int

            // Every entry needs a branch here. Both vals must be definitely assigned, so adding a
            // MenuId without a branch stops the file from compiling.
            when (menuItem) {
                MenuId.INFO -> {
                    iconRes = R.drawable.round_info_black_18
                    titleRes = R.string.file_info
                }

                MenuId.SHARE -> {
                    iconRes = R.drawable.round_share_black_18
                    titleRes = R.string.file_share
                }

                MenuId.MOVE -> {
                    iconRes = R.drawable.baseline_drive_file_move_black_18
                    titleRes = R.string.file_move
                }

                MenuId.RENAME -> {
                    iconRes = R.drawable.round_drive_file_rename_outline_black_18
                    titleRes = R.string.file_rename
                }

                MenuId.EDIT_VISIBILITY -> {
                    iconRes = R.drawable.round_visibility_black_18
                    titleRes = R.string.file_edit_visibility
                }

                MenuId.DELETE -> {
                    iconRes = R.drawable.round_delete_black_18
                    titleRes = R.string.file_delete
                }
            }

            // DELETE alone is drawn in the theme error color for both text and icon. Other items
            // use the primary color for text and pass null for the icon color.
            val textColor: Int = if (menuItem == MenuId.DELETE) errorColor else primaryColor
            val icon = if (menuItem == MenuId.DELETE) errorColor else null
            builder.add(menuItem.ordinal, titleRes, icon, iconRes, textColor)
        }

        builder.show(anchor)
    }

    /**
     * Ordinals serve as the menu item ids. Reordering entries changes the ids, but they stay
     * consistent because both directions use the same enum at runtime.
     */
    enum class MenuId {
        INFO,
        SHARE,
        MOVE,
        RENAME,
        EDIT_VISIBILITY,
        DELETE,
    }

    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(id: MenuId)
    }
}
