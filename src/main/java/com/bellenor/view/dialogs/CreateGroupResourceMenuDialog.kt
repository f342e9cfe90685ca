/*
 * Bottom sheet menu of five actions named by MenuId. create inflates the layout, and the private
 * constructor maps each menu view id to its MenuId and wires a click handler that dismisses the
 * sheet, then passes that MenuId to the listener set through setOnMenuItemClickListener. show
 * chains create, listener registration and showing.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.bellenor.R
import java.util.Objects

class CreateGroupResourceMenuDialog private constructor(context: Context, view: View) : BottomSheetDialog(context) {

    enum class MenuId {
        TAKE_PHOTO,
        CHOOSE_PHOTO,
        CHOOSE_FILE,
        ADD_LINK,
        CREATE_FOLDER
    }

    private var menuItemClickListener: OnMenuItemClickListener? = null

    init {
        val menuMapping = HashMap<Int, MenuId>()
        menuMapping[R.id.file_type_take_photo] = MenuId.TAKE_PHOTO
        menuMapping[R.id.file_type_choose_photo] = MenuId.CHOOSE_PHOTO
        menuMapping[R.id.file_type_choose_file] = MenuId.CHOOSE_FILE
        menuMapping[R.id.file_type_add_link] = MenuId.ADD_LINK
        menuMapping[R.id.file_type_create_folder] = MenuId.CREATE_FOLDER

        for ((key, value) in menuMapping) {
            val menu = view.findViewById<View>(key)
            // An id absent from the layout gives null and is skipped, so that action never fires.
            menu?.setOnClickListener {
                dismiss()
                // The listener is read at click time, so one set after construction still applies;
                // with none, a click only dismisses.
                menuItemClickListener?.onMenuItemClick(value)
            }
        }

        setContentView(view)
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        menuItemClickListener = listener
    }

    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(id: MenuId)
    }

    companion object {

        fun create(context: Context): CreateGroupResourceMenuDialog {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_create_group_resource_menu, null)
            return CreateGroupResourceMenuDialog(context, Objects.requireNonNull(view))
        }

        fun show(context: Context, menuClick: OnMenuItemClickListener?) {
            val menuDialog = create(context)
            menuDialog.setOnMenuItemClickListener(menuClick)
            menuDialog.show()
        }
    }
}
