/*
 * A popup menu with archive, mark-as-read and mark-as-unread items for chats. onPrepareContextMenu
 * registers item ids, and onContextMenuItemSelected later matches the chosen id and calls
 * eArchiveChats, eMarkChatsAsRead or eMarkChatsAsUnread on the fragment.
 */
package com.bellenor.view.fragments

import android.content.Context
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.menus.PopupContextMenu

class ArchiveMarkContextMenu(
    private val fragment: ChatThreadsFragment,
    context: Context,
) : PopupContextMenu(context) {
    val MENU_ARCHIVE = 0x01
    val MENU_MARK_AS_READ = 0x02
    val MENU_MARK_AS_UNREAD = 0x03

    override fun onContextMenuItemSelected(menuId: Int) {
        // An unmatched id does nothing, so a new item needs both an addItem call below and a
        // branch here.
        when (menuId) {
            MENU_ARCHIVE -> fragment.eArchiveChats()
            MENU_MARK_AS_READ -> fragment.eMarkChatsAsRead()
            MENU_MARK_AS_UNREAD -> fragment.eMarkChatsAsUnread()
        }
    }

    override fun onPrepareContextMenu(menuDialog: com.bellenor.view.dialogs.ContextMenuDialog) {
        menuDialog.addItem(MENU_ARCHIVE, R.string.archive_chat_action)
        menuDialog.addItem(MENU_MARK_AS_READ, R.string.general_action_mark_as_read)
        menuDialog.addItem(MENU_MARK_AS_UNREAD, R.string.general_action_mark_as_unread)
    }
}
