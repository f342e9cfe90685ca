/*
 * Lets the user edit a member's address as one text field per component of the group's address
 * format. When the group, membership and field definitions arrive, onDataLoaded builds the rows in
 * format order, prefills them from the member's current address and tags each row with its
 * EditText and component. The text watcher makes every edit refresh the extended button. On that
 * button's click, getInputtedAddress reads the rows back into an Address; if the field is required
 * and validation against the format fails, a dialog is shown, otherwise the base class handler
 * runs. saveMemberFieldValue sends a freshly read address through UpdateMemberAddressUseCase.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.usecase.group.UpdateMemberAddressUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.UiHelper
import unnamed.ShapeAndStringUtils

class EditMemberFieldAddressActivity: EditMemberFieldValueActivity() {

    /**
     * Stored as the tag of each row's TextInputLayout, so rows can be mapped back to their
     * component by walking the container's children instead of looking up view ids.
     */
    class AddressViewTag {
        var editText: EditText? = null
        var format: com.bellenor.sdk.domain.model.group.Address.Component? = null
    }

    private lateinit var addressView: LinearLayout
    /**
     * Set in onDataLoaded; until then it is null and validation receives a null format.
     */
    private var fieldsDef: MemberFieldsDef? = null
    private var groupSummary: GroupSummary? = null

    /**
     * Comes from the intent in onCreated and decides both the required suffix on hints and whether
     * validation runs on click.
     */
    private var isRequired = false

    /**
     * Only afterTextChanged does work: each edit calls invalidateExtendedFab so the button state
     * can follow the current input.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            invalidateExtendedFab()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Walks every child of addressView in order, so each child must carry an AddressViewTag or the
     * cast throws. Components missing from the format stay null, while a present but blank row
     * gives an empty string. For example, format [STREET, ZIP] with street " 1 Main " and an empty
     * zip yields Address("1 Main", null, "", null), in street, city, zip, state order.
     */
    private fun getInputtedAddress(): Address {
        var street: String? = null
        var city: String? = null
        var zip: String? = null
        var state: String? = null

        val c = addressView.childCount
        for (i in 0 until c) {
            val childView = addressView.getChildAt(i)
            val tag = childView.tag as AddressViewTag
            // Trimming with it <= ' ' strips spaces and control characters at both ends; a row
            // without an EditText counts as empty.
            val value = tag.editText?.text?.toString()?.trim { it <= ' ' } ?: ""
            when (tag.format) {
                Address.Component.STREET -> street = value
                Address.Component.CITY -> city = value
                Address.Component.STATE -> state = value
                Address.Component.ZIP -> zip = value
                null -> {}
            }
        }
        return Address(street, city, zip, state)
    }

    private fun showMissingRequiredParamsDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error_you_must_fill_in_all_required_fields)
            .setPositiveButton(R.string.general_ok, null)
            .create()
            .show()
    }

    override val contentViewResourceId: Int
        get() = R.layout.activity_edit_member_field_address

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        isRequired = intent.getBooleanExtra(EXTRA_REQUIRED, false)
        addressView = findViewById(R.id.address_expanded)
    }

    override fun onDataLoaded(group: GroupSummary, membership: Membership, fieldsDef: MemberFieldsDef) {
        groupSummary = group
        this.fieldsDef = fieldsDef

        // A null or empty format builds no rows, so a later save sends an address with every
        // component null.
        val components = fieldsDef.addressFormat
        if (!components.isNullOrEmpty()) {
            var edit0: EditText? = null
            val address: Address? = membership.address
            val inflater = LayoutInflater.from(this)
            components.forEach { component ->
                val editorLayout = inflater.inflate(R.layout.input_editor, addressView, false) as TextInputLayout
                val editText = editorLayout.findViewById<EditText>(R.id.editor)!!.also { et ->
                    et.addTextChangedListener(textWatcher)
                    // The first editor that gets attached gets focus and the keyboard once all
                    // rows are built.
                    if (edit0 == null && component != null) edit0 = et
                }

                // When finished assigning the common properties, customize specific properties based on the type.
                val extra = ShapeAndStringUtils.appendDoubleStringBetween("(", resources.getString(R.string.general_required), ")")
                // Null components are skipped here, so they are never added to addressView or
                // tagged.
                if (component == null) return@forEach
                // Each component gets a fixed view id, so two entries of the same component in the
                // format would share an id.
                when (component) {
                    Address.Component.STREET -> {
                        editText.id = R.id.address_street
                        if (isRequired) {
                            editorLayout.hint = getString(R.string.general_street_address) + extra
                        } else {
                            editorLayout.hint = getString(R.string.general_street_address)
                        }
                    }
                    Address.Component.CITY -> {
                        editText.id = R.id.address_city
                        if (isRequired) {
                            editorLayout.hint = getString(R.string.general_city) + extra
                        } else {
                            editorLayout.hint = getString(R.string.general_city)
                        }
                    }
                    Address.Component.STATE -> {
                        editText.id = R.id.address_state
                        editorLayout.hint = getString(R.string.general_state)
                    }
                    Address.Component.ZIP -> {
                        editText.id = R.id.address_zip
                        if (isRequired) {
                            editorLayout.hint = getString(R.string.general_zip_code) + extra
                        } else {
                            editorLayout.hint = getString(R.string.general_zip_code)
                        }
                    }
                }

                // ZIP input capitalises words and is capped at 50 characters; every other
                // component capitalises sentences with no length limit.
                if (component == Address.Component.ZIP) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    editText.filters = arrayOf(InputFilter.LengthFilter(50))
                } else {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }

                // Prefill is done after the text watcher is attached, so it also triggers
                // invalidateExtendedFab.
                address?.let { a -> editText.setText(a.get(component)) }

                val tag = AddressViewTag().also { tag ->
                    tag.editText = editText
                    tag.format = component
                }
                // The tag has to be set before the row is added, because getInputtedAddress casts
                // every child's tag.
                editorLayout.tag = tag
                addressView.addView(editorLayout)
            }

            // Focus and the keyboard go to the editor of the first non-null component, once all
            // rows are in place.
            edit0?.let { editor ->
                editor.requestFocus()
                UiHelper.showKeyboard(editor)
            }
        }
    }

    override fun onExtendedFabClick() {
        val address = getInputtedAddress()
        // When the field is not required, the address goes on unvalidated, even if every row is
        // empty.
        if (isRequired && !address.validate(fieldsDef?.addressFormat)) {
            showMissingRequiredParamsDialog()
        } else {
            super.onExtendedFabClick()
        }
    }

    /**
     * Re-reads the rows at save time, so the saved value is whatever the fields hold then;
     * groupGid and memberGid come from the base class.
     */
    override suspend fun saveMemberFieldValue() {
        val auc = UpdateMemberAddressUseCase(groupGid, memberGid, getInputtedAddress())
        auc()
    }

    companion object {
        private const val EXTRA_REQUIRED = "required"

        /**
         * Builds the base edit intent with the ADDRESS field type and adds the required flag that
         * onCreated reads back under EXTRA_REQUIRED.
         */
        @JvmStatic
        fun createIntent(context: Context, groupGid: String, memberGid: String, required: Boolean): Intent {
            return EditMemberFieldValueActivity.createIntent(context, EditMemberFieldAddressActivity::class.java, groupGid, memberGid, CoreMemberFieldDef.Type.ADDRESS).apply {
                putExtra(EXTRA_REQUIRED, required)
            }
        }
    }
}
