/*
 * Collects a first and last name for a group signup, either for the signed-in user or, in guardian
 * mode, for a child, and then looks for existing members with that name. onCreate sets up both
 * name editors to refresh the extended button. When the user signs up for themselves, it fills the
 * fields from their profile and shows the hide-contact option. A button press checks the member
 * fields, builds the signup profile, saves the member-field and hide-contact results, and then
 * runs the member lookup under modal progress. No matches leads to the extra-info step or a direct
 * membership request; any matches open the existing-members screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.FindGroupSignupMemberMatchesUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySignupGroupFlowFillBasicInfoBinding
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.ComposeMemberFieldsView

class SignupGroupFlowFillBasicInfoActivity : SignupGroupFlowFillInfoActivity() {
    private lateinit var binding: ActivitySignupGroupFlowFillBasicInfoBinding

    /**
     * The name is trimmed, so input that is only spaces counts as empty for both the button check
     * and the name building.
     */
    private val inputFirstName: String
        get() = binding.firstNameEditor.text.toString().trim()

    private val inputLastName: String
        get() = binding.lastNameEditor.text.toString().trim()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupGroupFlowFillBasicInfoBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)
        initializeBaseViews(true)

        val group = group

        // Without group info the screen cannot set itself up, so it closes at once.
        if (group == null) {
            finish()
            return
        }

        // Both editors share this one watcher, and every edit to either name asks the extended
        // button to refresh.
        val watcher: TextWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                invalidateExtendedFab()
            }
        }
        binding.firstNameEditor.addTextChangedListener(watcher)
        binding.lastNameEditor.addTextChangedListener(watcher)

        setupMemberFieldsView(true)

        val isSignupAsGuardian = isSignupAsGuardian
        if (isSignupAsGuardian) {
            UiHelper.setTextInputLayoutHint(binding.firstNameEditor, getString(R.string.member_request_childs_first_name))
            UiHelper.setTextInputLayoutHint(binding.lastNameEditor, getString(R.string.member_request_childs_last_name))
            // In guardian mode nothing is prefilled, so the keyboard is shown at once and the
            // layout resizes around it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            UiHelper.setTextInputLayoutHint(binding.firstNameEditor, getString(R.string.general_placeholder_firstname))
            UiHelper.setTextInputLayoutHint(binding.lastNameEditor, getString(R.string.general_placeholder_lastname))
            fillDataFromProfile()
        }

        // The hide-contact option appears only for a self signup, which matches the request
        // sending no phone or email for guardians.
        val isHideContactInfoVisible = !isSignupAsGuardian
        setupHideContactInfoView(isHideContactInfoVisible, group.type)

        setSubtitle(groupName)
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        if (!validateMemberFields())
        {
            return;
        }

        eNext()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button is enabled only outside modal progress and when at least one name is
        // non-empty; for example, first "Ann" with an empty last name enables it.
        val enabled = !isInModalProgress && (!TextUtils.isEmpty(inputFirstName) || !TextUtils.isEmpty(inputLastName))
        fab.isEnabled = enabled
    }

    private fun eNext() {
        // Without a group code the press does nothing.
        val groupCode = this.groupCode ?: return

        val firstName = inputFirstName
        val lastName = inputLastName

        val fullName = NameUtils.fullName(firstName, lastName)
        // A null or empty full name stops the flow here, before any lookup.
        if (fullName == null || fullName.length == 0) {
            return
        }

        if (!NameUtils.validateUserName(this, firstName, lastName)) {
            return
        }

        // Contact details are only sent when signing up oneself, not as a guardian
        val me: MyProfile = Me.myProfile
        profile = GroupSignupRequest.Profile(
                firstName,
                lastName,
                if (isSignupAsGuardian) null else me.phoneNumber,
                if (isSignupAsGuardian) null else me.email
            )
        // These results are saved before the lookup, so they are already stored whichever next
        // step onMembersFound chooses.
        saveMemberFieldsResult()
        saveHideContactInfoResult()

        // A failed lookup only shows an error toast, and the user stays on this screen to try
        // again.
        withModalProgress {
            FindGroupSignupMemberMatchesUseCase(groupCode, fullName)()
        }.onSuccess {
            onMembersFound(it)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun onMembersFound(members: List<GroupSignupMemberMatch>) {
        val extras = intent.extras
        // An empty list means no existing member matched the full name.
        if (members.isEmpty()) {
            if (needToFillExtraInfo()) {
                gotoNext(SignupGroupFlowFillExtraInfoActivity.createIntent(this, extras), true)
                return
            }
            eRequestMembership()
        } else {
            // The matches travel with the current extras, so the next screen keeps the whole flow
            // state.
            gotoNext(SignupGroupFlowExistingMembersActivity.createIntent(this, extras, members), true)
        }
    }

    private fun fillDataFromProfile() {
        val me: MyProfile = Me.myProfile
        binding.firstNameEditor.setText(me.firstName)
        binding.lastNameEditor.setText(me.lastName)
        val view: ComposeMemberFieldsView? = getMemberFieldsView()
        if (view != null) {
            val group: SharedGroupInfo? = group
            if (group != null) {
                // A field is prefilled only when the group can set it, requires it, and the
                // profile has a value; for example, a group that can set a country but does not
                // require one gets no country prefilled.
                val dob = group.canSetDob
                val showDob = group.isDobRequired
                val country = group.canSetCountry
                val showCountry = group.isCountryRequired
                val gender = group.canSetGender
                val showGender = group.isGenderRequired

                if (showDob && dob && !TextUtils.isEmpty(Me.dateOfBirth)) {
                    view.setDateOfBirth(Me.dateOfBirth, true)
                }
                val myGender = Me.gender
                if (showGender && gender && myGender != null) {
                    view.setGender(myGender)
                }
                val country3 = Me.iso3CountryCode
                if (showCountry && country && !TextUtils.isEmpty(country3)) {
                    view.setCountry(country3)
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context, extras: Bundle?, isGuardian: Boolean): Intent {
            val intent = SignupGroupFlowActivity.createIntent(context, SignupGroupFlowFillBasicInfoActivity::class.java, extras)
            // The guardian flag is added under this key on top of the shared flow intent that the
            // base signup activity builds.
            intent.putExtra("signup_as_guardian", isGuardian)
            return intent
        }
    }
}
