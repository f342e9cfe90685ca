/*
 * Base screen for editing one field value of a group member; subclasses supply the layout, fill
 * the views and perform the save. The intent carries a group gid, a membership gid and a FieldKey,
 * and onCreate finishes at once if any of them is missing. onCreated then collects the view
 * model's field definition data while the screen is STARTED. The first valid emission marks the
 * data as loaded, shows the visibility note, calls onDataLoaded and refreshes the save button. Any
 * emission lacking data or permission finishes the screen, and a successful save returns
 * RESULT_OK.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EditMemberFieldValueViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

abstract class EditMemberFieldValueActivity : AbstractComposeActivity() {

    companion object {

        private const val EXTRA_FIELD_KEY = "field_key"

        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out EditMemberFieldValueActivity>,
            groupGid: String,
            memberGid: String,
            type: CoreMemberFieldDef.Type,
        ): Intent = createIntent(context, clazz, groupGid, memberGid, FieldKey.Default(type))

        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out EditMemberFieldValueActivity>,
            groupGid: String,
            memberGid: String,
            fieldGid: String,
        ): Intent = createIntent(context, clazz, groupGid, memberGid, FieldKey.Custom(fieldGid))

        /**
         * Both public overloads end here. The "group_gid" and "membership_gid" keys must match the
         * ones read by the groupGid and memberGid lazies.
         */
        private fun createIntent(
            context: Context,
            clazz: Class<out EditMemberFieldValueActivity>,
            groupGid: String,
            memberGid: String,
            fieldKey: FieldKey,
        ): Intent {
            return Intent(context, clazz)
                .putExtra("group_gid", groupGid)
                .putExtra("membership_gid", memberGid)
                .putExtra(EXTRA_FIELD_KEY, fieldKey)
        }
    }

    // region Field key

    /**
     * Identifies the edited member field: a default field by its type or a custom field by its gid.
     */
    sealed class FieldKey : Parcelable {
        @Parcelize
        data class Default(val type: CoreMemberFieldDef.Type) : FieldKey()

        @Parcelize
        data class Custom(val gid: String) : FieldKey()
    }

    // endregion

    // region Field definition

    val MemberFieldsDef.customField: CustomMemberFieldDef?
        get() = customFields?.find { it.id == customFieldId }

    /**
     * Resolves the permission through fieldKey: a default field by its type, a custom field by
     * matching gid. The result is null when nothing matches or defaultFields is null.
     */
    private fun MemberFieldsDef.getFieldPermission(): MemberFieldPermission? {
        return when (val key = fieldKey) {
            is FieldKey.Default -> defaultFields?.getFieldPermission(key.type)
            is FieldKey.Custom -> customFields.find { it.id == key.gid }?.permission
        }
    }

    private fun MemberFieldsDef.getFieldVisibility(): MemberFieldVisibility? {
        return when (val key = fieldKey) {
            is FieldKey.Default -> defaultFields?.getFieldVisibility(key.type)
            is FieldKey.Custom -> customFields.find { it.id == key.gid }?.visibility
        }
    }

    // endregion

    val groupGid: String by lazy {
        // A missing extra becomes an empty string, which onCreate treats as absent and finishes
        // on.
        intent.getStringExtra("group_gid").orEmpty()
    }

    val memberGid: String by lazy {
        intent.getStringExtra("membership_gid").orEmpty()
    }

    /**
     * Assigned in onCreate only after the argument checks pass, so reading it earlier throws.
     */
    lateinit var fieldKey: FieldKey

    private var noteView: TextView? = null

    /**
     * Valid only when fieldKey is Custom; with a Default key the cast throws ClassCastException,
     * and the customField extension reads this getter too.
     */
    val customFieldId: String
        get() = (fieldKey as FieldKey.Custom).gid

    /**
     * Valid only when fieldKey is Default; with a Custom key the cast throws.
     */
    val defaultFieldType: CoreMemberFieldDef.Type
        get() = (fieldKey as FieldKey.Default).type

    abstract val contentViewResourceId: Int

    abstract fun onDataLoaded(group: GroupSummary, membership: Membership, fieldsDef: MemberFieldsDef)

    abstract suspend fun saveMemberFieldValue()

    /**
     * The factory reads groupGid and memberGid when the view model is first accessed, which
     * happens in onCreated after the empty checks.
     */
    private val viewModel by viewModels<EditMemberFieldValueViewModel>(
        factoryProducer = { EditMemberFieldValueViewModel.Factory(groupGid, memberGid) }
    )

    /**
     * Set once on the first valid data; it gates the one-time view setup and the FAB enablement.
     */
    private var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // > Setup
        setContentView(contentViewResourceId)
        initializeBaseViews(true, true)

        // > Get arguments
        val fieldKey = intent.getParcelableExtra<FieldKey>(EXTRA_FIELD_KEY)
        // The return skips onCreated and the FAB setup, so no collection starts without a valid
        // key.
        if (groupGid.isEmpty() || memberGid.isEmpty() || fieldKey == null) {
            finish()
            return
        }
        this.fieldKey = fieldKey

        // > Instances
        noteView = findViewById<TextView>(R.id.edit_member_field_note)?.also { it.isVisible = false }

        // > Continue onCreate
        onCreated(savedInstanceState)

        // > Extended FAB
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    }

    open fun canSave(): Boolean = true

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // All three conditions must hold; before the first data arrives the FAB stays disabled
        // whatever canSave returns.
        fab.isEnabled = dataLoaded && !isInModalProgress && canSave()
    }

    override fun onExtendedFabClick() {
        // A failure only shows an error toast and leaves the screen open, so the user can retry.
        withModalProgress {
            saveMemberFieldValue()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    open fun onCreated(savedInstanceState: Bundle?) {
        // > Set progress visible
        setToolbarProgressVisible(true)

        // > Repeat on STARTED to stop collecting upstream flows when it goes to the background
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled below STARTED and restarts on return, so the latest
                // state may be delivered again; the dataLoaded flag keeps setup from repeating.
                viewModel.fieldDefData.collect { state ->
                    if (state.isNotInitial()) {
                        val data = state.get()
                        handleData(data.group, data.membership, data.fieldsDef)
                    }
                }
            }
        }
    }

    /**
     * The checks run on every emission, so a later update that hides the group or removes
     * permission closes the screen even after loading.
     */
    private fun handleData(group: GroupSummary?, membership: Membership?, fieldsDef: MemberFieldsDef?) {
        // > Validate arguments
        if (group == null ||
            !group.isVisible ||
            membership == null ||
            fieldsDef == null ||
            !validatePermission(group, membership, fieldsDef)
        ) {
            finish()
            return
        }

        // > Update views
        if (!dataLoaded) {
            dataLoaded = true

            // > Set progress invisible
            if (!isInModalProgress) {
                // While a save holds modal progress, the toolbar progress is left as it is.
                setToolbarProgressVisible(false)
            }

            // > Note
            noteView?.isVisible = true
            // The view was just made visible, but updateNoteView hides it again when the
            // visibility is null.
            updateNoteView(fieldsDef.getFieldVisibility())

            // > On data loaded
            onDataLoaded(group, membership, fieldsDef)

            // > Invalidate extended FAB
            invalidateExtendedFab()
        }
    }

    private fun updateNoteView(visibility: MemberFieldVisibility?) {
        noteView?.let { view ->
            if (visibility != null) {
                view.setText(
                    when (visibility) {
                        MemberFieldVisibility.ADMINS_AND_MEMBER -> {
                            R.string.group_member_field_note_for_admins_and_member
                        }
                        MemberFieldVisibility.ADMINS -> {
                            R.string.group_member_field_note_for_admins
                        }
                        else -> {
                            R.string.group_member_field_note_for_all
                        }
                    }
                )
            }
            view.isVisible = visibility != null
        }
    }

    /**
     * Checks run in order: a member with MANAGE_MEMBERS passes, then an admin with MANAGE_ADMINS
     * passes. Otherwise the field's own permission decides through isMineAndEditable, given self,
     * on-behalf and guardian flags. For example, an admin in a group without MANAGE_ADMINS falls
     * through to the field check, and a missing field permission yields false.
     */
    private fun validatePermission(
        group: GroupSummary,
        membership: Membership,
        fieldsDef: MemberFieldsDef,
    ): Boolean {
        // > Member - MANAGE_MEMBERS
        if (membership.isMember && group.hasPermission(GroupPermission.MANAGE_MEMBERS)) {
            return true
        }

        // > Admin - MANAGE_ADMINS
        if (membership.isAdmin && group.hasPermission(GroupPermission.MANAGE_ADMINS)) {
            return true
        }

        // > Check field mine permission
        return fieldsDef.getFieldPermission()?.isMineAndEditable(
            group.type,
            false,
            membership.isSelf,
            membership.isBehalfByMe,
            membership.guardiansCount > 0
        ) ?: false
    }
}
