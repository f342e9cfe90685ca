/*
 * Edits a member's custom single-choice field with an options picker. Saving stays disabled until
 * the picker reports a change, which marks the screen as changed and refreshes the extended FAB.
 * onDataLoaded fills the picker with the field's options and the stored choice.
 * saveMemberFieldValue sends the picker's current choice.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.usecase.group.UpdateMemberFieldUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.view.widgets.MemberFieldOptionsPickerView

class EditMemberFieldCustomSingleOptionActivity : EditMemberFieldValueActivity() {

    override fun canSave() = hasChanges()
    override val contentViewResourceId get() = R.layout.activity_edit_member_field_single_option

    private lateinit var pickerView: MemberFieldOptionsPickerView

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        pickerView = findViewById<MemberFieldOptionsPickerView>(R.id.member_field_options_picker).also { view ->
            view.setPadding(0, 0, 0, 80.dp())
            view.setOnOptionChangedListener {
                setHasChanges(true)
                invalidateExtendedFab()
            }
        }
    }

    override fun onDataLoaded(group: GroupSummary, membership: Membership, fieldsDef: MemberFieldsDef) {
        val customField = fieldsDef.customField
        customField?.let { title = it.name }

        // The stored choice is read as a text field under customFieldId and passed to the picker
        // as the preselected option.
        val field = membership.fields?.getTextField(customFieldId)
        // An empty choice is allowed unless the definition marks the field as required, so a
        // missing definition (null) also allows it.
        pickerView.isNoChoiceAllowed = customField?.isRequired != true
        pickerView.setOptions(customField?.options, field)
    }

    override suspend fun saveMemberFieldValue() {
        UpdateMemberFieldUseCase(groupGid, memberGid, customFieldId, pickerView.choice).invoke()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            memberGid: String,
            fieldGid: String,
        ): Intent =
            EditMemberFieldValueActivity.createIntent(
                context,
                EditMemberFieldCustomSingleOptionActivity::class.java,
                groupGid,
                memberGid,
                fieldGid
            )
    }
}
