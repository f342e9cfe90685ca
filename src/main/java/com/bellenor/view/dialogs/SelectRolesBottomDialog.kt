/*
 * Abstract bottom sheet for picking group roles that hands results and clicks to subclass hooks.
 * onCreateBottomSheetView builds the picker from all, selected and disabled roles, and routes
 * disabled-role and tips clicks to the abstract methods. The Done button set in onCreate reads the
 * picker's current selection and passes it to onRolesSelected.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.model.entities.GroupRole
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.GroupRolesPickerView

@StabilityInferred(parameters = 0)
abstract class SelectRolesBottomDialog(
    context: Context,
    private val allRoles: List<GroupRole>?,
    private val selectedRoles: List<GroupRole>?,
    private val disabledRoles: List<GroupRole>?
) : BottomDialog(context) {
    private var pickerView: GroupRolesPickerView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setButtonsVisible(true)
        // If Done fires while pickerView is still null, onRolesSelected receives an empty list
        // rather than null.
        setPositiveButton(R.string.general_done) { _, _ ->
            onRolesSelected(pickerView?.selectedRoles ?: emptyList())
        }
    }

    override fun onCreateBottomSheetView(parent: ViewGroup): View {
        // Inflated without a parent, so the layout's root must be a GroupRolesPickerView or the
        // cast throws.
        val view = LayoutInflater.from(context).inflate(R.layout.group_roles_picker_view, null) as GroupRolesPickerView
        pickerView = view
        view.setRoles(allRoles, selectedRoles, disabledRoles)
        // A null or empty disabledRoles leaves the disabled-click listener unset.
        if (!disabledRoles.isNullOrEmpty()) {
            pickerView?.setOnDisabledClickListener { role, checked -> onDisabledRoleClick(role, checked) }
        }
        pickerView?.setOnTipsClickListener { role -> onRoleTipsClick(role) }
        // pickerView was assigned from view above, so the non-null assertion holds.
        return pickerView!!
    }

    abstract fun onRolesSelected(roles: List<GroupRole>)

    abstract fun onDisabledRoleClick(role: GroupRole?, checked: Boolean)

    abstract fun onRoleTipsClick(role: GroupRole?)
}
