/*
 * Collects menu entries as pairs of id and styled title. show() then either reports a lone entry
 * directly, lists the entries in a Material dialog when no anchor is given, or attaches a
 * PopupMenu to the anchor. Every path passes only the entry id to the single listener.
 */
package com.bellenor.view.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.utils.ResourceUtils

/**
 * Builds either a pop-up menu attached to an anchor view or, when there is no anchor, a Material
 * alert dialog listing the items.
 */
class PopupMenuBuilder(private val context: Context) {

  private val itemResList = mutableListOf<MenuItemRes>()

  /**
   * True by default, so a menu with exactly one entry opens nothing and just reports that entry.
   */
  private var skipSingleMenuItem = true

  private var onMenuItemClickListener: OnMenuItemClickListener? = null

  data class MenuItemRes(
    val id: Int,
    val title: CharSequence,
  )

  fun interface OnMenuItemClickListener {
    fun onMenuItemClick(id: Int)
  }

  fun add(id: Int, text: String, @ColorInt textColor: Int?, icon: Drawable?) = apply {
    itemResList.add(MenuItemRes(id, ResourceUtils.getMenuText(text, textColor, icon)!!))
  }

  fun add(
    id: Int,
    @StringRes textResId: Int,
    @ColorInt textColor: Int?,
    @DrawableRes iconResId: Int,
    @ColorInt iconTint: Int?,
  ) = apply {
    itemResList.add(
      MenuItemRes(id, ResourceUtils.getMenuText(context, textResId, textColor, iconResId, iconTint)!!)
    )
  }

  fun add(id: Int, @StringRes textResId: Int) = apply {
    itemResList.add(MenuItemRes(id, context.getString(textResId)!!))
  }

  fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) = apply {
    onMenuItemClickListener = listener
  }

  fun setSkipSingleMenuItem(skipSingleMenuItem: Boolean) = apply {
    this.skipSingleMenuItem = skipSingleMenuItem
  }

  fun show(anchor: View?) {
    // With no entries nothing is shown and the listener is not called.
    if (itemResList.isEmpty()) {
      return
    }
    // The listener is captured here, so setting another one after show() does not affect the menu
    // already displayed.
    val listener = onMenuItemClickListener
    if (skipSingleMenuItem && itemResList.size == 1) {
      listener?.onMenuItemClick(itemResList[0].id)
      return
    }

    if (anchor == null) {
      val textArray = Array(itemResList.size) { i -> itemResList[i].title }
      val dialog =
        MaterialAlertDialogBuilder(context)
          .setItems(textArray) { di, i ->
            di.dismiss()
            // The dialog reports the clicked position, which maps back to the id through the list
            // order.
            listener?.onMenuItemClick(itemResList[i].id)
          }
          .show()
      dialog.setCanceledOnTouchOutside(true)
    } else {
      val popup = PopupMenu(context, anchor)
      for (res in itemResList) {
        // Each entry's id becomes the menu item id, so the click handler can pass item.itemId
        // straight through.
        popup.menu.add(0, res.id, 0, res.title)
      }
      popup.setOnMenuItemClickListener { item ->
        listener?.onMenuItemClick(item.itemId)
        true
      }
      popup.show()
    }
  }
}
