/*
 * Lets the user choose a MemberFieldPermission for one core member field of a group and saves it
 * through groupApi. Intent extras are read lazily, and onCreate closes the screen when the gid or
 * field type is missing. A row index links the four layout rows, radioViews and the permissions
 * list, so checkedIndex is the only selection state. Clicks move checkedIndex and mark changes,
 * and the save button turns it back into a permission before calling updateMemberFieldPermission.
 * Club groups see the screen read-only: radios are disabled and no click listeners or save button
 * are set up.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.groupApi
import com.bellenor.db.schema.type.GroupType
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEditCoreMemberFieldBinding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.RadioView

import kotlin.jvm.JvmStatic

class EditCoreMemberFieldActivity : AbstractComposeActivity() {
    private lateinit var binding: ActivityEditCoreMemberFieldBinding
    /**
     * This key is a literal that createIntent repeats; a missing value becomes an empty string,
     * which onCreate rejects by finishing.
     */
    private val groupGid by lazy { intent.getStringExtra("group_gid") ?: "" }
    /**
     * A null group type counts as an adult group in isAdultGroup.
     */
    private val groupType by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(
            EXTRA_GROUP_AGE) as GroupType?
    }
    private val type by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(EXTRA_CORE_MEMBER_FIELD) as CoreMemberFieldDef.Type?
    }

    private val isClubGroup by lazy { intent.getBooleanExtra(EXTRA_IS_CLUB_GROUP, false) }
    private val permission by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(
            EXTRA_MEMBER_FIELD_PERMISSION) as MemberFieldPermission?
    }

    /**
     * Row index into permissions and radioViews; it is -1 when the initial permission is null or
     * not in the list, which leaves every radio unchecked.
     */
    private var checkedIndex = 0
    /**
     * The four slots follow the order of permissions and are filled in onCreate.
     */
    private val radioViews = arrayOfNulls<RadioView?>(4)

    /**
     * The list order is the row order: permission0 is CLUB_ADMIN_ONLY through permission3 for
     * ADMINS_AND_ALL_MEMBERS, so reordering it breaks the link between rows and saved values.
     */
    private val permissions = arrayListOf(
        MemberFieldPermission.CLUB_ADMIN_ONLY,
        MemberFieldPermission.CLUB_AND_GROUP_ADMIN,
        MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS,
        MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCoreMemberFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Invalid extras close the activity before any row is set up or any listener is attached.
        if (TextUtils.isEmpty(groupGid) || type == null) {
            finish()
            return
        }
        when (type) {
            CoreMemberFieldDef.Type.GUARDIAN -> setTitle(R.string.group_guardians)
            CoreMemberFieldDef.Type.ADDRESS -> setTitle(R.string.general_address)
            CoreMemberFieldDef.Type.DOB -> setTitle(R.string.general_birth_date)
            CoreMemberFieldDef.Type.GENDER -> setTitle(R.string.general_gender)
            CoreMemberFieldDef.Type.NATIONALITY -> setTitle(R.string.general_nationality)
            CoreMemberFieldDef.Type.COUNTRY -> setTitle(R.string.general_country)
            else -> {}
        }
        binding.clubLocked.setVisibility(if (isClubGroup) View.VISIBLE else View.GONE)
        val permission0Text = binding.permission0Text
        val permission1Text = binding.permission1Text
        val permission2Text = binding.permission2Text
        val permission3Text = binding.permission3Text
        val views = arrayOf(permission0Text, permission1Text, permission2Text, permission3Text)
        radioViews[0] = binding.permission0Radio
        radioViews[1] = binding.permission1Radio
        radioViews[2] = binding.permission2Radio
        radioViews[3] = binding.permission3Radio
        // Row 0 is shown only to a club group on a non-guardian field whose current value is
        // already CLUB_ADMIN_ONLY.
        binding.permission0.visibility = if (isClubGroup && type != CoreMemberFieldDef.Type.GUARDIAN && permission == MemberFieldPermission.CLUB_ADMIN_ONLY) View.VISIBLE else View.GONE
        // Guardian fields hide row 3 and relabel rows 1 and 2; adult groups instead hide row 2,
        // the adult-members option, and relabel row 3.
        if (type == CoreMemberFieldDef.Type.GUARDIAN) {
            binding.permission3.visibility = View.GONE
            binding.childrenNote.visibility = View.GONE
            views[1].setText(R.string.group_member_field_guardian_permissions_for_admins)
            views[2].setText(R.string.group_member_field_guardian_permissions_for_guardians)
        } else if (isAdultGroup) {
            binding.permission2.visibility = View.GONE
            binding.childrenNote.visibility = View.GONE
            views[3].setText(R.string.group_member_field_permissions_for_admins_adult_members)
        }
        // For example, an adult group stored as ADMINS_AND_ADULT_MEMBERS maps to index 3 through
        // indexOfPermission, because row 2 is hidden.
        setPermissionRadioChecked(indexOfPermission(permission))
        setHasChanges(false)
        // Returning here skips the click listeners and setHasExtendedFab, so a club group can't
        // save any change.
        if (isClubGroup) {
            for (radioView in radioViews) {
                radioView?.setEnabled(false)
            }
            return
        }
        binding.permission0.setOnClickListener { onPermissionItemClick(0) }
        binding.permission1.setOnClickListener { onPermissionItemClick(1) }
        binding.permission2.setOnClickListener { onPermissionItemClick(2) }
        binding.permission3.setOnClickListener { onPermissionItemClick(3) }
        setHasExtendedFab()
    }

    private fun onPermissionItemClick(index: Int) {
        setPermissionRadioChecked(index)
        setHasChanges(true)
    }

    /** @return The permission for the given permission list index given the current group type.
     */
    private fun permissionAtIndex(index: Int): MemberFieldPermission {
        // An out-of-range index, such as -1 from an unmatched initial value, falls back to
        // ALL_MEMBERS for adult groups and to ADULT_MEMBERS otherwise.
        return if (index >= 0 && index < permissions.size) {
            permissions[index]
        } else if (isAdultGroup) {
            MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
        } else {
            MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS
        }
    }

    /**
     * Checking one radio unchecks the rest; an index of -1 leaves all of them unchecked.
     */
    private fun setPermissionRadioChecked(index: Int) {
        checkedIndex = index
        for (i in radioViews.indices) {
            radioViews[i]?.isChecked = i == index
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // The save button is inflated into the content root view.
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    }

    override fun onExtendedFabClick() {
        eSave()
    }

    private fun eSave() {
        // This guard makes the later type!! sound; onCreate has already finished when type is
        // null.
        if (type == null) {
            return
        }
        // On success the activity closes; on failure an error toast shows and the screen stays
        // open, so the user can try again.
        withModalProgress { groupApi.updateMemberFieldPermission(groupGid, type!!, permissionAtIndex(checkedIndex)) }
            .onSuccess {
                finish()
            }.onFailure {
                ToastHelper.toastError(it)
            }
    }

    private fun indexOfPermission(permission: MemberFieldPermission?): Int {
        if (permission == null) {
            return -1
        }
        var memberFieldPermission = permission
        // For non-guardian fields in adult groups, ADMINS_AND_ADULT_MEMBERS is shown as all
        // members (index 3), because its own row is hidden.
        if (type != CoreMemberFieldDef.Type.GUARDIAN && isAdultGroup && memberFieldPermission == MemberFieldPermission.ADMINS_AND_ADULT_MEMBERS) {
            memberFieldPermission = MemberFieldPermission.ADMINS_AND_ALL_MEMBERS
        }
        return permissions.indexOf(memberFieldPermission)
    }

    private val isAdultGroup: Boolean
        /** @return `true` if this activity's group type is [GroupType.ADULTS] or `null`.
         */
        private get() = groupType == null || groupType == GroupType.ADULTS

    companion object {
        /**
         * These keys must match the lazy readers above; the gid key is written as a literal in
         * both places.
         */
        const val EXTRA_GROUP_AGE = "group_age"
        const val EXTRA_CORE_MEMBER_FIELD = "core_member_field"
        const val EXTRA_IS_CLUB_GROUP = "is_club_group"
        const val EXTRA_MEMBER_FIELD_PERMISSION = "member_field_permission"

        /**
         * Creates an intent with the required arguments for this activity.
         *
         * @param groupGid    The gid of the group to edit.
         * @param age         The type of group.
         * @param field       The type of core member field to edit.
         * @param permission  The current, and initial, permission for the given core member field.
         * @param isClubGroup `true` if the group is managed by a club.
         * @return The intent.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            age: GroupType?,
            field: CoreMemberFieldDef.Type,
            permission: MemberFieldPermission?,
            isClubGroup: Boolean): Intent {
            // The enum extras go in as Serializable values, so a null age or permission is read
            // back as null by the lazy getters.
            val intent = Intent(context, EditCoreMemberFieldActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra(EXTRA_GROUP_AGE, age)
            intent.putExtra(EXTRA_CORE_MEMBER_FIELD, field)
            intent.putExtra(EXTRA_MEMBER_FIELD_PERMISSION, permission)
            intent.putExtra(EXTRA_IS_CLUB_GROUP, isClubGroup)
            return intent
        }
    }
}
