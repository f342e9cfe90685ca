/*
 * Edits a member's custom number field with one text editor. onCreated finds the editor and
 * refreshes the extended FAB after every text change. onDataLoaded then shows the field name as
 * title and hint, fills in the stored number and opens the keyboard. saveMemberFieldValue sends
 * whatever the editor text parses to.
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

class EditMemberFieldCustomNumberActivity : EditMemberFieldValueActivity() {

    override val contentViewResourceId get() = R.layout.activity_edit_member_field_number

    private var editText: EditText? = null

    /**
     * Parses the editor text as a Long, and that result is what gets saved: "42" gives 42, while
     * empty text, "12.5" or "abc" all give null.
     */
    private val inputFieldValue: Long?
        get() = editText?.text?.toString()?.toLongOrNull()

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

        // The stored number is written into the editor only when one exists; otherwise the editor
        // is left as it was.
        membership.fields?.getNumberField(customFieldId)?.let { number ->
            editText?.setText(number.toString())
        }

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
            EditMemberFieldValueActivity.createIntent(context, EditMemberFieldCustomNumberActivity::class.java, groupGid, memberGid, fieldGid)
    }
}
