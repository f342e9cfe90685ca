/*
 * Builds a popup menu for one thread whose items depend on whether the thread is unread and
 * whether it is pinned. A chosen item calls the matching fragment action with the thread's id.
 * Select instead turns on edit mode and toggles selection of the row at the position given to the
 * constructor.
 */
package com.bellenor.view.fragments

import android.content.Context
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.menus.PopupContextMenu

class ThreadContextMenu(
    private val thread: ChatThreadOverview,
    private val fragment: ChatThreadsFragment,
    private val position: Int,
    context: Context,
) : PopupContextMenu(context) {
    val MENU_ARCHIVE = 0x01
    val MENU_MARK_AS_READ = 0x02
    val MENU_MARK_AS_UNREAD = 0x03
    val MENU_PIN = 0x04
    val MENU_UNPIN = 0x05
    val MENU_SELECT = 0x06

    override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
            MENU_ARCHIVE -> fragment.eArchiveChat(thread.id)
            MENU_MARK_AS_READ -> fragment.eMarkChatAsRead(thread.id)
            MENU_MARK_AS_UNREAD -> fragment.eMarkChatAsUnread(thread.id)
            MENU_PIN -> fragment.ePinChat(thread.id)
            MENU_UNPIN -> fragment.eUnpinChat(thread.id)
            MENU_SELECT -> fragment.run {
                // Edit mode is switched on before the toggle, whatever mode the fragment was in.
                setEditMode(true)
                toggleThreadSelection(position)
            }
        }
    }

    override fun onPrepareContextMenu(menuDialog: com.bellenor.view.dialogs.ContextMenuDialog) {
        menuDialog.addItem(MENU_ARCHIVE, R.string.archive_chat_action)
        // Each pair, read/unread and pin/unpin, contributes exactly one item, so the menu always
        // has four items: Archive, one from each pair, and Select.
        if (thread.isUnread) {
            menuDialog.addItem(MENU_MARK_AS_READ, R.string.general_action_mark_as_read)
        } else {
            menuDialog.addItem(MENU_MARK_AS_UNREAD, R.string.general_action_mark_as_unread)
        }
        if (thread.isPinned) {
            menuDialog.addItem(MENU_UNPIN, R.string.chat_unpin_thread_action)
        } else {
            menuDialog.addItem(MENU_PIN, R.string.chat_pin_thread_action)
        }
        menuDialog.addItem(MENU_SELECT, R.string.chat_select_thread_action)
    }
}
