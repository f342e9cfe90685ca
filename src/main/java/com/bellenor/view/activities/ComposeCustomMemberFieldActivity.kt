/*
 * Lets a user create or edit one custom member field of a group: its name, its value type (new
 * fields only), who can see it and who can edit it. onCreate reads the group gid, the group type
 * and an optional existing definition from the intent, wires the radio rows and builds the working
 * CustomMemberFieldDef. Each click replaces that definition with a copy, refreshes the matching
 * radio group, re-checks the done button and marks unsaved changes. Done creates or updates the
 * field depending on whether its id is empty, and delete asks for confirmation first. Both
 * requests run under withModalProgress and close the screen with RESULT_OK on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.APIs
import com.bellenor.db.schema.type.GroupType
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.view.widgets.PreferenceView
import com.bellenor.view.widgets.RadioView

class ComposeCustomMemberFieldActivity : AbstractComposeActivity() {
    companion object {
        const val EXTRA_MEMBER_FIELD_DEF = "member_field_def"
        const val EXTRA_GROUP_AGE = "group_age"

        /**
         * A null fieldDef opens the screen for a new field, and a null age is later treated as an
         * adult group. The cast to Parcelable? selects the Parcelable overload of putExtra.
         */
        fun createIntent(context: Context?, groupGid: String?, age: GroupType?, fieldDef: CustomMemberFieldDef?): Intent {
            val intent = Intent(context, ComposeCustomMemberFieldActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            // onCreate reads this back with getSerializableExtra and casts it to GroupType?.
            intent.putExtra(EXTRA_GROUP_AGE, age)
            intent.putExtra(EXTRA_MEMBER_FIELD_DEF, fieldDef as Parcelable?)
            return intent
        }
    }

    private lateinit var groupGid: String
    private var groupType: GroupType? = null

    private lateinit var nameEditor: EditText
    private lateinit var typeView: PreferenceView
    /**
     * Slots follow the visibility rows: 0 all, 1 admins and member, 2 admins. All three are filled
     * in onCreate.
     */
    private val visibilityCheckIcons = arrayOfNulls<RadioView?>(3)
    /**
     * Slots follow the permission rows: 0 admins, 1 admins and adults, 2 all members. Slot 2 stays
     * null in adult groups, so setPermissionIconChecked has to tolerate a null entry.
     */
    private val permissionCheckIcons = arrayOfNulls<RadioView?>(3)

    /**
     * The working definition. Every edit replaces it through copy(), and eDone sends it as it
     * stands.
     */
    private lateinit var fieldDef: CustomMemberFieldDef

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_custom_member_field)
        initializeBaseViews(true, true)

        val groupGid = intent.getStringExtra("group_gid")
        // Without a group gid nothing can be saved, so the screen closes. The return stops setup,
        // so the lateinit views are never touched.
        if (groupGid.isNullOrEmpty()) {
            finish()
            return
        }
        this.groupGid = groupGid
        groupType = intent.getSerializableExtra(EXTRA_GROUP_AGE) as GroupType?

        nameEditor = findViewById(R.id.field_name)
        typeView = findViewById(R.id.field_type)
        visibilityCheckIcons[0] = findViewById(R.id.visibility_all_checked)
        visibilityCheckIcons[1] = findViewById(R.id.visibility_admins_and_member_checked)
        visibilityCheckIcons[2] = findViewById(R.id.visibility_admins_checked)
        permissionCheckIcons[0] = findViewById(R.id.permission_admins_chcked)
        permissionCheckIcons[1] = findViewById(R.id.permission_admins_adults_checked)

        // In adult groups the middle permission row stands for all members and sets
        // ADMINS_AND_ALL_MEMBERS. The separate all row and the children note are hidden, and
        // permission slot 2 is left null.
        if (isAdultGroup) {
            (findViewById<View>(R.id.permission_admins_adults_text) as TextView).setText(R.string.group_member_field_permissions_for_admins_adult_members)
            findViewById<View>(R.id.permission_all).visibility = View.GONE
            findViewById<View>(R.id.children_note).visibility = View.GONE
        } else {
            permissionCheckIcons[2] = findViewById(R.id.permission_all_checked)
        }

        setOnClickListener(R.id.visibility_all) { v: View -> onVisibilityAllClick(v) }
        setOnClickListener(R.id.visibility_admins_and_member) { v: View -> onVisibilityAdminsAndMemberClick(v) }
        setOnClickListener(R.id.visibility_admins) { v: View -> onVisibilityAdminsClick(v) }

        setOnClickListener(R.id.permission_admins) { v: View -> onPermissionAdminsClick(v) }
        setOnClickListener(R.id.permission_admins_adults) { v: View -> onPermissionAdminsAdultsClick(v) }
        setOnClickListener(R.id.permission_all) { v: View -> onPermissionAllClick(v) }

        // Uses the definition passed in the intent, or else a fresh one. Its default permission
        // matches the middle row: ADMINS_AND_ALL_MEMBERS in adult groups, ADMINS_AND_ADULT_MEMBERS
        // otherwise.
        val fieldDef = intent.getParcelableExtra<CustomMemberFieldDef>(
            EXTRA_MEMBER_FIELD_DEF,
        ) ?: CustomMemberFieldDef(
            permission = if (isAdultGroup) MemberFieldPermission.ADMINS_AND_ALL_MEMBERS else MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
        )
        this.fieldDef = fieldDef

        // An empty id marks a field that is not yet saved. Such a field hides the delete button,
        // and only then can the type be picked, since both the disclosure and the click listener
        // are set just for new fields.
        val isNew = fieldDef.id.isEmpty()
        val deleteButton = findViewById<View>(R.id.button_delete)
        deleteButton.visibility = if (isNew) View.GONE else View.VISIBLE
        typeView.isDisclosureVisible = isNew
        if (isNew) {
            setTitle(R.string.group_new_custom_member_field_navigation_title)
            findViewById<View>(R.id.field_type).setOnClickListener { v: View -> ePickFieldType(v) }
        } else {
            setTitle(R.string.group_edit_member_field_navigation_title)
            deleteButton.setOnClickListener { eDelete() }
        }

        // Runs before the TextWatcher is attached, so filling in the existing name does not count
        // as a change.
        nameEditor.setText(fieldDef.name)
        updateFieldTypeView()

        updateVisibilityView()
        updatePermissionView()

        nameEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                invalidateExtendedFab()
                setHasChanges(true)
            }
        })
        // Clears the changed flag once the initial state is shown, so only later user edits count
        // as changes.
        setHasChanges(false)
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Done stays disabled while a request runs or while the trimmed name is empty. Handlers
        // call invalidateExtendedFab to re-run this check after each edit.
        fab.isEnabled = !isInModalProgress && validate()
    }

    override fun onExtendedFabClick() {
        eDone()
    }

    /**
     * Every option handler takes the same four steps: replace the definition, re-check the radios,
     * re-evaluate the done button and mark unsaved changes.
     */
    private fun onVisibilityAllClick(view: View?) {
        fieldDef = fieldDef.copy(visibility = MemberFieldVisibility.ALL)
        updateVisibilityView()
        invalidateExtendedFab()
        setHasChanges(true)
    }

    private fun onVisibilityAdminsAndMemberClick(view: View?) {
        fieldDef = fieldDef.copy(visibility = MemberFieldVisibility.ADMINS_AND_MEMBER)
        updateVisibilityView()
        invalidateExtendedFab()
        setHasChanges(true)
    }

    private fun onVisibilityAdminsClick(view: View?) {
        fieldDef = fieldDef.copy(visibility = MemberFieldVisibility.ADMINS)
        updateVisibilityView()
        invalidateExtendedFab()
        setHasChanges(true)
    }

    /**
     * The middle row sets a different value by group type. updatePermissionView maps
     * ADMINS_AND_ALL_MEMBERS back to slot 1 in adult groups and to slot 2 otherwise.
     */
    private fun onPermissionAdminsAdultsClick(view: View?) {
        val permission =
                if (isAdultGroup) MemberFieldPermission.ADMINS_AND_ALL_MEMBERS else MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
        fieldDef = fieldDef.copy(permission = permission)
        updatePermissionView()
        invalidateExtendedFab()
        setHasChanges(true)
    }

    private fun onPermissionAdminsClick(view: View?) {
        fieldDef = fieldDef.copy(permission = MemberFieldPermission.CLUB_AND_GROUP_ADMIN)
        updatePermissionView()
        invalidateExtendedFab()
        setHasChanges(true)
    }

    private fun onPermissionAllClick(view: View?) {
        fieldDef = fieldDef.copy(permission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS)
        updatePermissionView()
        invalidateExtendedFab()
        setHasChanges(true)
    }

    private fun ePickFieldType(view: View?) {
        // Menu ids 1, 2 and 3 map to TEXT, NUMBER and DATE. Any other id returns from the callback
        // and leaves the definition unchanged.
        object : PopupContextMenu(this) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                menuDialog.title(R.string.group_member_field_select_type_title)
                menuDialog.addItem(1, R.string.group_member_field_type_text)
                menuDialog.addItem(2, R.string.group_member_field_type_number)
                menuDialog.addItem(3, R.string.group_member_field_type_date)
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                val fieldType = when (menuId) {
                    1 -> MemberFieldType.TEXT
                    2 -> MemberFieldType.NUMBER
                    3 -> MemberFieldType.DATE
                    else -> return
                }
                fieldDef = fieldDef.copy(type = fieldType)
                updateFieldTypeView()
                invalidateExtendedFab()
                setHasChanges(true)
            }
        }.show()
    }

    /**
     * A missing group type counts as adult, so the adult layout and defaults apply.
     */
    private val isAdultGroup: Boolean
        get() = groupType == null || groupType == GroupType.ADULTS

    /**
     * Strips every character with code 32 or lower (space and control characters) from both ends.
     * For example, "  Shoe size\n" becomes "Shoe size", and "   " becomes empty, which validate
     * rejects.
     */
    private val inputtedName: String
        get() = nameEditor.text?.toString().orEmpty().trim { it.code <= 32 }

    private fun updateVisibilityView() {
        val type = fieldDef.visibility
        // -1 for an unlisted value matches no slot, so all radios end up unchecked.
        val index = when (type) {
            MemberFieldVisibility.ALL -> 0
            MemberFieldVisibility.ADMINS_AND_MEMBER -> 1
            MemberFieldVisibility.ADMINS -> 2
            else -> -1
        }
        setVisibilityIconChecked(index)
    }

    private fun updatePermissionView() {
        val type = fieldDef.permission
        val index = when (type) {
            MemberFieldPermission.CLUB_AND_GROUP_ADMIN -> 0
            // For example, ADMINS_AND_ALL_MEMBERS gives index 2, the all row, in a non-adult
            // group. In an adult group it gives index 1, because that row replaces the hidden one.
            MemberFieldPermission.ADMINS_AND_ALL_MEMBERS -> if (isAdultGroup) 1 else 2
            MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS -> 1
            else -> -1
        }
        setPermissionIconChecked(index)
    }

    private fun updateFieldTypeView() {
        val type = fieldDef.type
        // A type not listed here leaves the summary empty (null).
        val summary = when (type) {
            MemberFieldType.TEXT -> getString(R.string.group_member_field_type_text)
            MemberFieldType.NUMBER -> getString(R.string.group_member_field_type_number)
            MemberFieldType.DATE -> getString(R.string.group_member_field_type_date)
            else -> null
        }
        typeView.summary = summary
    }

    private fun setVisibilityIconChecked(checkedIndex: Int) {
        for (i in visibilityCheckIcons.indices) {
            val icon = visibilityCheckIcons[i]
            // Uses !! because onCreate assigns every visibility slot.
            icon!!.isChecked = i == checkedIndex
        }
    }

    private fun setPermissionIconChecked(checkedIndex: Int) {
        for (i in permissionCheckIcons.indices) {
            val icon = permissionCheckIcons[i]
            // The safe call skips slot 2, which is null in adult groups.
            icon?.isChecked = i == checkedIndex
        }
    }

    private fun eDelete() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.group_member_field_remove_confirmation_title)
        builder.setMessage(
            getString(
                R.string.group_member_field_remove_confirmation_description,
                fieldDef.name,
            ),
        )
        // Confirming deletes the field by its id right away. Cancel only dismisses the dialog.
        builder.setPositiveButton(R.string.group_member_field_remove_confirmation_action) {
                _: DialogInterface?, _: Int ->
            deleteDirectly(fieldDef.id)
        }
        builder.setNegativeButton(R.string.general_action_cancel, null)
        builder.show()
    }

    private fun deleteDirectly(fieldGid: String) {
        // On success, the screen returns RESULT_OK and closes. On failure, the error is shown as a
        // toast and the screen stays open so the user can try again.
        withModalProgress {
            val api = APIs.groupApi()
            api.deleteMemberField(groupGid, fieldGid)
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun eDone() {
        // Ignores a second tap while a request is already running.
        if (isInModalProgress) {
            return
        }
        // The typed name is copied into the definition only here, at save time. Typing alone never
        // changes fieldDef.
        fieldDef = fieldDef.copy(name = inputtedName)
        withModalProgress {
            val api = APIs.groupApi()
            // An empty id means the field does not exist on the server yet, so it is created.
            // Otherwise the existing field is updated.
            if (fieldDef.id.isEmpty()) {
                api.createMemberField(groupGid, fieldDef)
            } else {
                api.updateMemberField(groupGid, fieldDef)
            }
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * The only rule is a non-empty trimmed name. Type, visibility and permission are not checked
     * here.
     */
    private fun validate(): Boolean =
        inputtedName.isNotEmpty()
}
