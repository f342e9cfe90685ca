/*
 * Edits a member's custom text field with one editor. onCreated hooks the editor so that each text
 * change refreshes the extended FAB. onDataLoaded shows the field name as title and hint, puts in
 * the stored text and opens the keyboard. saveMemberFieldValue sends the trimmed editor text.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.usecase.group.UpdateMemberFieldUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.UiHelper

class EditMemberFieldCustomTextActivity : EditMemberFieldValueActivity() {

    override val contentViewResourceId get() = R.layout.activity_edit_member_field_text

    private var editText: EditText? = null

    /**
     * Surrounding whitespace is dropped, so "  hi  " is saved as "hi". A missing editor gives an
     * empty string rather than null, and so does blank input.
     */
    private val inputFieldValue get() = editText?.text?.toString()?.trim() ?: ""

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // If no editor is found, editText stays null and every later safe call on it is skipped.
        editText = findViewById<EditText>(R.id.editor)?.also { editor ->
            editor.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    invalidateExtendedFab()
                }
                override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
                override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
            })
        }
    }

    override fun onDataLoaded(group: GroupSummary, membership: Membership, fieldsDef: MemberFieldsDef) {
        fieldsDef.customField?.let { field ->
            title = field.name
            editText?.hint = field.name
        }
        // Whenever fields exist, whatever getTextField returns for this id is set into the editor;
        // without fields the editor is left untouched.
        membership.fields?.let { editText?.setText(it.getTextField(customFieldId)) }
        editText?.requestFocus()
        UiHelper.showKeyboard(editText)
    }

    override suspend fun saveMemberFieldValue() {
        UpdateMemberFieldUseCase(groupGid, memberGid, customFieldId, inputFieldValue).invoke()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            memberGid: String,
            fieldGid: String,
        ): Intent =
            EditMemberFieldValueActivity.createIntent(context, EditMemberFieldCustomTextActivity::class.java, groupGid, memberGid, fieldGid)
    }
}
