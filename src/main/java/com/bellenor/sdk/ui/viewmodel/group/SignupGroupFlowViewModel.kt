/*
 * Holds one group signup flow as an immutable SignupGroupFlowState in a StateFlow and turns it
 * into a signup request. initialize resets the state for a signup code, entrance and guardian mode
 * and seeds names and contacts from Me.myProfile. primeGroupInfo or queryGroup then attach the
 * group, and the update functions record form input. resolveNextStep looks up existing members by
 * name to choose the next screen, and submitMembership validates the fields and sends the request.
 * initialize or primeGroupInfo must run first, because queryGroup and submitMembership fail on a
 * blank signup code.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFields
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.LongMemberField
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.model.group.StringMemberField
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.FindGroupSignupMemberMatchesUseCase
import com.bellenor.sdk.domain.usecase.group.QuerySharedGroupInfoUseCase
import com.bellenor.sdk.domain.usecase.group.SignupGroupUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.time.DateOfBirth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SignupGroupFlowViewModel : ViewModel() {
    /**
     * Every change goes through update or copy, so collectors of state always get a new snapshot
     * rather than a mutated one.
     */
    private val _state = MutableStateFlow(SignupGroupFlowState())
    val state: StateFlow<SignupGroupFlowState> = _state

    /**
     * Runs only for a non-guardian signup, where the member is the current user, and only for
     * fields the group both lets the member set and requires. Each call replaces the current
     * value, including one the user already typed.
     */
    private fun prefillFromMeIfRequired() {
        // Does nothing until group info is present, so the prefill takes effect only after
        // initialize gets an initialGroup or queryGroup stores one.
        val groupInfo = _state.value.groupInfo ?: return
        if (_state.value.isGuardianSignup) return
        _state.update { current ->
            current.copy(
                dateOfBirth = if (groupInfo.canSetDob && groupInfo.isDobRequired && !Me.dateOfBirth.isNullOrBlank()) {
                    // If the stored date cannot be normalized, the value already in state is kept.
                    DateOfBirth.normalizeDateString(Me.dateOfBirth) ?: current.dateOfBirth
                } else {
                    current.dateOfBirth
                },
                gender = if (groupInfo.canSetGender && groupInfo.isGenderRequired && Me.gender != null) {
                    Me.gender
                } else {
                    current.gender
                },
                country = if (groupInfo.canSetCountry && groupInfo.isCountryRequired && !Me.iso3CountryCode.isNullOrBlank()) {
                    Me.iso3CountryCode
                } else {
                    current.country
                }
            )
        }
    }

    /**
     * At least one trimmed name must be non-empty: first "  " with last "Li" passes, and two blank
     * names throw an IllegalStateException.
     */
    private fun validateBasicInfo() {
        val firstName = _state.value.firstName.trim()
        val lastName = _state.value.lastName.trim()
        check(firstName.isNotEmpty() || lastName.isNotEmpty()) { "Name is required." }
    }

    private fun validateCoreFields(group: SharedGroupInfo) {
        val current = _state.value
        // Each check passes when the field is not required or is filled. The first failing check
        // throws, so only one message is reported.
        check(!group.isDobRequired || !current.dateOfBirth.isNullOrBlank()) { "Date of birth is required." }
        // A null address fails here just as an address whose isNotEmpty is false does.
        check(!group.isAddressRequired || current.address?.isNotEmpty == true) { "Address is required." }
        check(!group.isGenderRequired || current.gender != null) { "Gender is required." }
        check(!group.isCountryRequired || !current.country.isNullOrBlank()) { "Country is required." }
        check(!group.isNationalityRequired || !current.nationality.isNullOrBlank()) { "Nationality is required." }

        // Only required editable custom fields are checked, through their display value. A missing
        // or blank value throws with the field's own name.
        group.editableFields
            .filter { it.isRequired }
            .forEach { fieldDef ->
                val value = _state.value.customFields.getFieldDisplayValue(fieldDef.id, fieldDef.type)
                check(!value.isNullOrBlank()) { "${fieldDef.name} is required." }
            }
    }

    fun initialize(
        signupCode: String,
        entrance: String,
        isGuardianSignup: Boolean,
        initialGroup: SharedGroupInfo? = null
    ) {
        // A repeat call with the same code, entrance and mode keeps the user's input once the flow
        // is initialized and has group info. Any other call rebuilds the state from scratch and
        // discards earlier edits.
        val current = _state.value
        if (current.signupCode == signupCode &&
            current.entrance == entrance &&
            current.isGuardianSignup == isGuardianSignup &&
            current.isInitialized &&
            current.groupInfo != null
        ) {
            return
        }

        val myProfile = Me.myProfile
        // hideContactInfo defaults to true when no group is known. Otherwise it is true if the
        // group hides contact info, or if the group is not ADULTS and this is not a guardian
        // signup.
        _state.value = SignupGroupFlowState(
            signupCode = signupCode,
            entrance = entrance,
            isGuardianSignup = isGuardianSignup,
            isInitialized = true,
            groupInfo = initialGroup,
            firstName = if (isGuardianSignup) "" else myProfile.firstName.orEmpty(),
            lastName = if (isGuardianSignup) "" else myProfile.lastName.orEmpty(),
            profile = GroupSignupRequest.Profile(
                firstName = if (isGuardianSignup) null else myProfile.firstName,
                lastName = if (isGuardianSignup) null else myProfile.lastName,
                phoneNumber = if (isGuardianSignup) null else myProfile.phoneNumber,
                email = if (isGuardianSignup) null else myProfile.email
            ),
            hideContactInfo = initialGroup?.let { group ->
                group.isContactInfoHidden || (group.type != GroupType.ADULTS && !isGuardianSignup)
            } ?: true,
            guardians = if (isGuardianSignup) {
                // In guardian mode the current user becomes the only guardian, and the member's
                // names and profile start empty.
                listOf(
                    GroupSignupRequest.Profile(
                        firstName = myProfile.firstName,
                        lastName = myProfile.lastName,
                        phoneNumber = myProfile.phoneNumber,
                        email = myProfile.email
                    )
                )
            } else {
                emptyList()
            }
        )
        // Without initialGroup this call is a no-op, and prefill waits for queryGroup.
        prefillFromMeIfRequired()
    }

    fun primeGroupInfo(
        signupCode: String,
        entrance: String,
        groupInfo: SharedGroupInfo
    ) {
        val current = _state.value
        // Skips when group info already exists for the same code. Unlike initialize, it leaves
        // every other field as it is and neither sets isInitialized nor prefills.
        if (current.groupInfo != null && current.signupCode == signupCode) return
        _state.update { state ->
            state.copy(
                signupCode = signupCode,
                entrance = entrance,
                groupInfo = groupInfo,
                hideContactInfo = groupInfo.isContactInfoHidden ||
                    (groupInfo.type != GroupType.ADULTS && !state.isGuardianSignup)
            )
        }
    }

    /**
     * Fetches the group for the stored signup code and, on success, returns it through the
     * CoroutineResult.
     */
    fun queryGroup(startStop: StartStopCallback? = null): CoroutineResult<SharedGroupInfo> {
        return launchCatching(startStopCallback = startStop) {
            val signupCode = _state.value.signupCode
            check(signupCode.isNotBlank()) { "Missing signup code." }
            val groupInfo = QuerySharedGroupInfoUseCase(signupCode)()
            // Recomputes hideContactInfo with the same rule as initialize, which overwrites any
            // value set through updateHideContactInfo.
            _state.update { state ->
                state.copy(
                    groupInfo = groupInfo,
                    hideContactInfo = groupInfo.isContactInfoHidden ||
                        (groupInfo.type != GroupType.ADULTS && !state.isGuardianSignup)
                )
            }
            // Runs after the group is stored, because prefill needs the group's can-set and
            // required flags.
            prefillFromMeIfRequired()
            groupInfo
        }
    }

    fun resolveNextStep(startStop: StartStopCallback? = null): CoroutineResult<SignupGroupNextStep> {
        return launchCatching(startStopCallback = startStop) {
            validateBasicInfo()
            val signupCode = _state.value.signupCode
            // Joins the trimmed names with a space only when both are present: " Ana " and "" give
            // "Ana", while "Ana" and "Ruiz" give "Ana Ruiz".
            val fullName = _state.value.firstName.trim()
                .plus(if (_state.value.firstName.trim().isNotEmpty() && _state.value.lastName.trim().isNotEmpty()) " " else "")
                .plus(_state.value.lastName.trim())
                .trim()
            val matches = FindGroupSignupMemberMatchesUseCase(
                signupCode = signupCode,
                name = fullName
            )()
            // Clears the selection so that an index picked from an earlier match list cannot point
            // into the new one.
            _state.update { it.copy(existingMembers = matches, selectedExistingMemberIndex = null) }
            when {
                // Existing matches take precedence, so the extra-info check is reached only when
                // nobody matched.
                matches.isNotEmpty() -> SignupGroupNextStep.EXISTING_MEMBERS
                _state.value.needToFillExtraInfo() -> SignupGroupNextStep.EXTRA_INFO
                else -> SignupGroupNextStep.SUBMIT_DIRECTLY
            }
        }
    }

    fun submitMembership(startStop: StartStopCallback? = null): CoroutineResult<GroupSignup> {
        return launchCatching(startStopCallback = startStop) {
            // One snapshot is read, so state changes made while the request runs do not affect
            // what is sent.
            val current = _state.value
            val groupInfo = requireNotNull(current.groupInfo) { "Group is missing." }
            val signupCode = current.signupCode
            check(signupCode.isNotBlank()) { "Signup code is missing." }

            validateCoreFields(groupInfo)

            // An index outside the match list yields no member, so membershipId is null.
            val selectedExistingMember = current.selectedExistingMemberIndex
                ?.let { current.existingMembers.getOrNull(it) }
            // Blank form names and child contacts fall back to the values stored in profile, and
            // an empty guardian list is sent as null.
            val request = GroupSignupRequest(
                membershipId = selectedExistingMember?.membershipId,
                profile = current.profile.copy(
                    firstName = current.firstName.ifBlank { current.profile.firstName },
                    lastName = current.lastName.ifBlank { current.profile.lastName },
                    phoneNumber = current.childPhone.ifBlank { current.profile.phoneNumber },
                    email = current.childEmail.ifBlank { current.profile.email }
                ),
                guardians = current.guardians.takeIf { it.isNotEmpty() },
                defaultFields = DefaultMemberFields(
                    dateOfBirth = current.dateOfBirth,
                    country = current.country,
                    nationality = current.nationality,
                    gender = current.gender,
                    address = current.address
                ),
                customFields = current.customFields,
                isContactInfoHidden = current.hideContactInfo
            )
            SignupGroupUseCase(
                signupCode = signupCode,
                request = request
            )()
        }
    }

    fun updateAddress(address: Address?) {
        _state.update { it.copy(address = address) }
    }

    /**
     * Non-blank values here replace the profile's phone and email at submit time.
     */
    fun updateChildContact(phone: String, email: String) {
        _state.update {
            it.copy(childPhone = phone, childEmail = email)
        }
    }

    fun updateCountry(country: String?) {
        _state.update { it.copy(country = country) }
    }

    /**
     * Rebuilds the custom field map with this field's value replaced. NUMBER parses the trimmed
     * text as a Long, so "12 " gives 12 and "abc" gives null. The text-like types store null for
     * blank input, and the key stays in the map.
     */
    fun updateCustomField(fieldDef: CustomMemberFieldDef, value: String?) {
        val fields = _state.value.customFields.entries
            .associate { it.key to it.value }
            .toMutableMap()
        fields[fieldDef.id] = when (fieldDef.type) {
            MemberFieldType.NUMBER -> value?.trim()?.toLongOrNull()?.let(::LongMemberField)
            MemberFieldType.TEXT,
            MemberFieldType.DATE,
            MemberFieldType.SINGLE_OPTION,
            MemberFieldType.MULTIPLE_OPTION -> value?.takeIf { it.isNotBlank() }?.let(::StringMemberField)
        }
        _state.update {
            it.copy(customFields = CustomMemberFields(fields))
        }
    }

    fun updateDateOfBirth(date: String?) {
        _state.update { it.copy(dateOfBirth = date) }
    }

    fun updateGender(gender: Gender?) {
        _state.update { it.copy(gender = gender) }
    }

    fun updateGuardians(guardians: List<GroupSignupRequest.Profile>) {
        _state.update { it.copy(guardians = guardians) }
    }

    /**
     * A later queryGroup or primeGroupInfo recomputes this flag and replaces the chosen value.
     */
    fun updateHideContactInfo(hide: Boolean) {
        _state.update { it.copy(hideContactInfo = hide) }
    }

    /**
     * Keeps profile in step with the form, storing blank names in the profile as null.
     */
    fun updateNames(firstName: String, lastName: String) {
        _state.update {
            it.copy(
                firstName = firstName,
                lastName = lastName,
                profile = it.profile.copy(
                    firstName = firstName.ifBlank { null },
                    lastName = lastName.ifBlank { null }
                )
            )
        }
    }

    fun updateNationality(nationality: String?) {
        _state.update { it.copy(nationality = nationality) }
    }

    /**
     * The index is not range-checked here; submitMembership ignores an index outside the list, and
     * resolveNextStep resets the selection.
     */
    fun updateSelectedExistingMember(index: Int) {
        _state.update { it.copy(selectedExistingMemberIndex = index) }
    }
}
