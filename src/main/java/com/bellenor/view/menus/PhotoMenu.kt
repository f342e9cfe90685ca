/*
 * Shows a list dialog of photo actions and reports the tapped action to an optional listener. The
 * two public entry points differ only in whether the remove option is included. Both call the
 * private builder, which turns action ids into strings and shows an untitled dialog. The tapped
 * row position is read back as an action id.
 */
package com.bellenor.view.menus

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R

import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object PhotoMenu {
    private const val MENU_PHOTO_TAKE_PICTURE = 0
    private const val MENU_PHOTO_CHOOSE_EXISTING = 1
    private const val MENU_PHOTO_REMOVE_PICTURE = 2

    @JvmStatic
    fun showChangePhotoMenu(context: Context, listener: OnPhotoMenuSelectedListener?) {
        // Both lists must keep the ids in ascending order from zero, because the click handler
        // treats the row position as the id.
        val menuItems = listOf(MENU_PHOTO_TAKE_PICTURE, MENU_PHOTO_CHOOSE_EXISTING)
        showPhotoMenu(context, null, menuItems, listener)
    }

    @JvmStatic
    fun showPhotoMenu(context: Context, listener: OnPhotoMenuSelectedListener?) {
        val menuItems = listOf(MENU_PHOTO_TAKE_PICTURE, MENU_PHOTO_CHOOSE_EXISTING, MENU_PHOTO_REMOVE_PICTURE)
        showPhotoMenu(context, null, menuItems, listener)
    }

    private fun showPhotoMenu(
        context: Context,
        title: String?,
        menuItems: List<Int>,
        listener: OnPhotoMenuSelectedListener?
    ) {
        // An id with no matching string is dropped here, which would shift later row positions
        // away from their ids.
        val optionItems = menuItems
            .mapNotNull { item ->
                val resId: Int? = when (item) {
                    MENU_PHOTO_TAKE_PICTURE -> R.string.general_take_photo
                    MENU_PHOTO_CHOOSE_EXISTING -> R.string.general_choose_photo
                    MENU_PHOTO_REMOVE_PICTURE -> R.string.general_remove_photo
                    else -> null
                }
                resId?.let(context::getString)
            }
            .toTypedArray()

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setItems(optionItems) { dialog, which ->
                when (which) {
                    MENU_PHOTO_TAKE_PICTURE -> listener?.onTakePhoto()
                    MENU_PHOTO_CHOOSE_EXISTING -> listener?.onChoosePhoto()
                    MENU_PHOTO_REMOVE_PICTURE -> listener?.onRemovePhoto()
                }
                dialog.dismiss()
            }
            .show()
            .setCanceledOnTouchOutside(true)
    }

    interface OnPhotoMenuSelectedListener {
        fun onTakePhoto()
        fun onChoosePhoto()
        fun onRemovePhoto()
    }
}
