/*
 * Base activity for the signup step where a member fills in personal details; it drives a
 * member-fields view, a hide-contact-info switch and three pickers (country, nationality, gender)
 * that return results. A picker click from the fields view stores the clicked layout, then
 * launches the picker. On RESULT_OK the matching handler writes the chosen value into that layout
 * and into the base class's signup property. Launchers exist only after onCreate. The setup
 * methods need the layout already set, since they look views up by id.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.bellenor.R
import com.bellenor.utils.EcbUtil
import com.bellenor.view.widgets.ComposeMemberFieldsView
import com.bellenor.view.widgets.SelectableInputLayout

@StabilityInferred(parameters = 0)
abstract class SignupGroupFlowFillInfoActivity : SignupGroupFlowActivity() {

    /**
     * Assigned only when the group's contact info is not already hidden; otherwise it stays null
     * and saveHideContactInfoResult does nothing.
     */
    private var hideContactInfoSwitch: SwitchCompat? = null
    /**
     * Each layout remembers which field opened a picker, so the result handler can write the
     * choice back to that same field.
     */
    private var countryLayout: SelectableInputLayout? = null
    private var nationalityLayout: SelectableInputLayout? = null
    private var genderLayout: SelectableInputLayout? = null

    private var memberFieldsView: ComposeMemberFieldsView? = null

    /**
     * Assigned in onCreate; launching a picker before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryLauncher: ActivityResultLauncher<Intent>
    private lateinit var nationalityLauncher: ActivityResultLauncher<Intent>
    private lateinit var genderLauncher: ActivityResultLauncher<Intent>

    protected fun getMemberFieldsView(): ComposeMemberFieldsView? = memberFieldsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before the activity is started, hence onCreate. Any result
        // other than RESULT_OK, such as backing out of the picker, is dropped and the field keeps
        // its value.
        genderLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onSelectGenderResult(result.data)
                }
            }
        countryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onSelectCountry(result.data)
                }
            }
        nationalityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onSelectNationality(result.data)
                }
            }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()

        val group = group
        // The ECB screen opens only when a group is loaded and EcbUtil enables it for that group's
        // activity and country code.
        if (group != null && EcbUtil.isEcbEnabled(group.activity, group.countryCode)) {
            // Start ECB flow
            val intent = ShareInfoWithECBActivity.createIntent(this)
            startActivity(intent)
        }
    }

    private val fieldsViewCallback = object : ComposeMemberFieldsView.Callback {
        override fun onSelectCountryClick(layout: SelectableInputLayout) {
            countryLayout = layout
            // The layout's data holds the current alpha code or null; it is passed so the picker
            // can show the existing choice. The cast expects a String or null.
            val alphaCode = layout.data as String?
            val intent = Intent(this@SignupGroupFlowFillInfoActivity, SelectCountryActivity::class.java)
            intent.putExtra("country_selected_alpha_code", alphaCode)
            countryLauncher.launch(intent)
        }

        override fun onSelectNationalityClick(layout: SelectableInputLayout) {
            nationalityLayout = layout
            // Nationality reuses the country picker and extra key. Only the launcher differs, and
            // that routes the result to onSelectNationality instead of onSelectCountry.
            val alphaCode = layout.data as String?
            val intent = Intent(this@SignupGroupFlowFillInfoActivity, SelectCountryActivity::class.java)
            intent.putExtra("country_selected_alpha_code", alphaCode)
            nationalityLauncher.launch(intent)
        }

        override fun onSelectGenderClick(layout: SelectableInputLayout) {
            genderLayout = layout
            // Here the layout's data holds a Gender rather than a string, matching what
            // onSelectGenderResult stores.
            val oldGender = layout.data as Gender?
            val intent = SelectGenderActivity.createIntent(
                this@SignupGroupFlowFillInfoActivity,
                SelectGenderActivity::class.java,
                oldGender
            )
            genderLauncher.launch(intent)
        }
    }

    /**
     * A null intent or a missing or empty code leaves everything unchanged. The country property
     * is set only if a layout was recorded, because the assignment sits inside apply.
     */
    private fun onSelectCountry(data: Intent?) {
        if (null != data) {
            val alphaCode = data.getStringExtra("country_alpha_code")
            if (!alphaCode.isNullOrEmpty()) {
                countryLayout?.apply {
                    this.data = alphaCode
                    // The qualifier targets the activity's property, because inside apply the
                    // receiver is the layout.
                    this@SignupGroupFlowFillInfoActivity.country = alphaCode
                }
            }
        }
    }

    private fun onSelectNationality(data: Intent?) {
        if (null != data) {
            val alphaCode = data.getStringExtra("country_alpha_code")
            if (!alphaCode.isNullOrEmpty()) {
                nationalityLayout?.apply {
                    this.data = alphaCode
                    this@SignupGroupFlowFillInfoActivity.nationality = alphaCode
                }
            }
        }
    }

    /**
     * The extra must equal a Gender constant name exactly. For example, an unknown name makes
     * valueOf throw, runCatching turns that into null, and the method returns without touching the
     * field.
     */
    private fun onSelectGenderResult(data: Intent?) {
        if (null == data) return
        val genderString = data.getStringExtra("gender")
        val gender = if (null != genderString) {
            runCatching { Gender.valueOf(genderString) }.getOrNull()
        } else {
            null
        } ?: return

        genderLayout?.apply {
            this.data = gender
            // super@ reaches the base class's gender property from inside the layout's apply
            // block.
            super@SignupGroupFlowFillInfoActivity.gender = gender
        }
    }

    /**
     * If the switch was never found, isHideContactInfo keeps whatever value it had.
     */
    protected fun saveHideContactInfoResult() {
        hideContactInfoSwitch?.let { isHideContactInfo = it.isChecked }
    }

    /**
     * Copies the member field values the group allows to be set into the signup data.
     */
    protected fun saveMemberFieldsResult() {
        // Both the view and the group are required. Each value is copied only when the group
        // permits it, so disallowed fields keep their earlier values.
        val view = memberFieldsView ?: return
        val group = group ?: return
        if (group.canSetDob) {
            dateOfBirth = view.dateOfBirth
        }
        if (group.canSetAddress) {
            address = view.address
        }
        if (group.canSetGender) {
            super.gender = view.gender
        }
        if (group.canSetCountry) {
            country = view.country
        }
        if (group.canSetNationality) {
            nationality = view.nationality
        }
        if (!group.editableFields.isNullOrEmpty()) {
            fieldValues = view.getCustomFields()
        }
    }

    protected fun setupHideContactInfoView(
        hideContactInfoSupported: Boolean,
        groupType: GroupType,
    ) {
        // Layouts without this container skip the whole contact-info setup.
        val contactInfoView = findViewById<View>(R.id.personal_contact_info)
        if (contactInfoView == null) {
            return
        }
        if (!hideContactInfoSupported) {
            contactInfoView.isVisible = false
            return
        }
        contactInfoView.isVisible = true
        val switchLayout = findViewById<View>(R.id.hide_contact_info)
        val infoHiddenLayout = findViewById<View>(R.id.contact_info_hidden)

        // Without a group the container stays visible, but neither the switch row nor the hidden
        // notice is toggled.
        val group = group ?: return

        if (group.isContactInfoHidden) {
            switchLayout.isVisible = false
            infoHiddenLayout.isVisible = true
        } else {
            infoHiddenLayout.isVisible = false
            switchLayout.isVisible = true
            hideContactInfoSwitch = findViewById(R.id.hide_contact_info_switch)
            // Hidden by default, except for adult groups and guardian signups.
            hideContactInfoSwitch?.isChecked = groupType != GroupType.ADULTS && !isSignupAsGuardian
            // Tapping the whole row flips the switch, not just tapping the switch itself.
            setOnClickListener(R.id.hide_contact_info_clickable) {
                hideContactInfoSwitch?.apply {
                    this.isChecked = !this.isChecked
                }
            }
        }
    }

    protected fun setupMemberFieldsView(isSupported: Boolean) {
        // The lookup is cached, so setCreation(true) runs only on the first lookup, or again after
        // a hide cleared the cache.
        if (memberFieldsView == null) {
            memberFieldsView = findViewById(R.id.member_fields)
            memberFieldsView?.setCreation(true)
        }
        val view = memberFieldsView ?: return

        // Without a group there is nothing to decide yet, so the view is left untouched.
        val group = if (isSupported) group ?: return else null
        @Suppress("RedundantIf")
        val isVisible =
            if (!isSupported || group == null) {
                false
            } else if (group.canSetDob ||
                group.canSetAddress ||
                group.canSetGender ||
                group.canSetNationality ||
                group.canSetCountry ||
                !group.editableFields.isNullOrEmpty()
            ) {
                true
            } else {
                false
            }
        // Hiding also clears the cached view. After that, save and validate skip it, and the next
        // setup call looks it up again.
        if (!isVisible) {
            view.isVisible = false
            memberFieldsView = null
            return
        }
        view.setCallback(fieldsViewCallback)
        view.isVisible = true
        // group is non-null here because isVisible can only be true when group is non-null.
        view.setDateOfBirthVisible(group!!.canSetDob)
        view.setDateOfBirthRequired(group.isDobRequired)
        view.setCountryVisible(group.canSetCountry)
        view.setCountryRequired(group.isCountryRequired)
        view.setNationalityVisible(group.canSetNationality)
        view.setNationalityRequired(group.isNationalityRequired)
        view.setGenderVisible(group.canSetGender)
        view.setGenderRequired(group.isGenderRequired)
        view.setAddressVisible(group.canSetAddress, false)
        view.setAddressRequired(group.isAddressRequired)
        view.setAddressFormat(group.addressFormat)
        val editableFields = group.editableFields
        view.setFieldDefs(editableFields)
        // The note appears only when the group defines custom editable fields.
        if (!editableFields.isNullOrEmpty()) {
            view.setNote(getString(R.string.member_request_add_member_fields_note))
        }
    }

    /**
     * Returns true when the fields view is absent or hidden. Otherwise a failed validateFields
     * shows an error dialog and returns false.
     */
    protected fun validateMemberFields(): Boolean {
        if (memberFieldsView?.isVisible == true &&
            memberFieldsView?.validateFields() == false
        ) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.error_you_must_fill_in_all_required_fields)
                .setPositiveButton(R.string.general_ok, null)
                .create()
                .show()
            return false
        }
        return true
    }
}
