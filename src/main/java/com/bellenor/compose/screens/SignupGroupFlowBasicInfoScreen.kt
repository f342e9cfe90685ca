/*
 * Shows the basic-information step of a group signup: a progress scaffold while the view model
 * loads the group, then a scrollable list of summary rows for the member's name, optional standard
 * fields, the group's custom fields and a contact-visibility setting. Values only flow one way
 * here: the view model's state is collected and read, and each row hands editing off to navigation
 * callbacks. The centered Next button checks the name and the group's required fields locally,
 * then asks the view model for the next step and navigates or submits. A saveable flag set by a
 * failed Next press makes every missing required row show the required text in the error color.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.CommonSwitch
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MemberFieldType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupNextStep
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.ToastHelper
import java.util.Locale

/**
 * Entry composable for the step: loads the group when none is in state yet, then renders the form
 * and owns the Next button's validation and routing.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun SignupGroupFlowBasicInfoScreen(
    groupId: String,
    token: String,
    showAllInviteOptions: Boolean,
    viewModel: SignupGroupFlowViewModel,
    onNavigateExistingMembers: () -> Unit,
    onNavigateExtraInfo: () -> Unit,
    onNavigateName: () -> Unit,
    onNavigateDateOfBirth: () -> Unit,
    onNavigateAddress: () -> Unit,
    onNavigateGender: (String) -> Unit,
    onNavigateCountry: (String) -> Unit,
    onNavigateNationality: (String) -> Unit,
    onNavigateCustomField: (String) -> Unit,
    onHideContactInfoChanged: (Boolean) -> Unit,
    onSubmitted: (SharedGroupInfo?) -> Unit,
    onSubmitError: (Throwable) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Recomposes on every view-model state emission, so the loading branch below switches to the
    // form once groupInfo becomes non-null.
    val state by viewModel.state.collectAsState()
    // Callbacks used inside the effect and the click lambda are wrapped in rememberUpdatedState,
    // so those lambdas call the latest callback without restarting the effect.
    val currentOnNavigateExistingMembers by rememberUpdatedState(onNavigateExistingMembers)
    val currentOnNavigateExtraInfo by rememberUpdatedState(onNavigateExtraInfo)
    val currentOnSubmitted by rememberUpdatedState(onSubmitted)
    val currentOnSubmitError by rememberUpdatedState(onSubmitError)
    val currentOnBack by rememberUpdatedState(onBack)
    // Set once a submit was attempted with missing required fields, so those rows get highlighted.
    var showRequiredErrors by rememberSaveable { mutableStateOf(false) }
    val group = state.groupInfo
    if (group == null) {
        // Keyed on the three inputs: it runs once per distinct group, token and invite-option
        // combination, initializing before querying. A failed query leaves the screen through the
        // latest onBack.
        LaunchedEffect(groupId, token, showAllInviteOptions) {
            viewModel.initialize(groupId, token, showAllInviteOptions)
            viewModel.queryGroup().onFailure { currentOnBack() }
        }
        ProgressScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BellenorTopBar(title = null, navigationIcon = onBack)
            },
            content = { _ -> },
        )
        // Early return keeps everything below working with a non-null group.
        return
    }
    // Guardian signups pass child-specific labels to the gender, country and nationality editors,
    // while the rows themselves keep the general labels.
    val genderLabel = if (state.isGuardianSignup) stringResource(R.string.join_group_child_gender) else stringResource(R.string.general_gender)
    val countryLabel = if (state.isGuardianSignup) stringResource(R.string.join_group_child_country) else stringResource(R.string.general_country)
    val nationalityLabel = if (state.isGuardianSignup) stringResource(R.string.join_group_child_nationality) else stringResource(R.string.general_nationality)
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.member_request_membership_navigation_title),
                subtitle = group.name,
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { callback ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_next),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                onClick = {
                    val firstName = state.firstName.trim().toString()
                    val lastName = state.lastName.trim().toString()
                    val isNameEmpty = firstName.isEmpty() && lastName.isEmpty()
                    val hasAllRequired = hasAllRequiredMemberFields(state, group)
                    if (!isNameEmpty && hasAllRequired) {
                        // Runs only when at least one trimmed name part is non-empty and all
                        // required fields are filled; if this returns false, the handler does
                        // nothing more and the required flag is not set.
                        if (NameUtils.validateUserName(context, firstName, lastName)) {
                            // The floating-button slot's callback is passed through to the view
                            // model for both resolving the step and submitting.
                            viewModel.resolveNextStep(callback)
                                .onSuccess { step ->
                                    when (step) {
                                        SignupGroupNextStep.EXISTING_MEMBERS -> currentOnNavigateExistingMembers()
                                        SignupGroupNextStep.EXTRA_INFO -> currentOnNavigateExtraInfo()
                                        SignupGroupNextStep.SUBMIT_DIRECTLY ->
                                            viewModel.submitMembership(callback)
                                                .onSuccess { _ -> currentOnSubmitted(viewModel.state.value.groupInfo) }
                                                .onFailure { e -> currentOnSubmitError(e) }
                                    }
                                }
                                .onFailure { e -> ToastHelper.toastError(e) }
                        }
                    } else {
                        // Only ever set to true here, so once a Next press fails, required
                        // highlighting stays on for the rest of the screen's saved state.
                        showRequiredErrors = true
                        ToastHelper.toastText(R.string.error_you_must_fill_in_all_required_fields)
                    }
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { _ ->
            SignupGroupFlowBasicInfoContent(
                state = state,
                info = group,
                isGuardianSignup = state.isGuardianSignup,
                onNameClick = onNavigateName,
                onDateOfBirthClick = onNavigateDateOfBirth,
                onAddressClick = onNavigateAddress,
                onGenderClick = { onNavigateGender(genderLabel) },
                onCountryClick = { onNavigateCountry(countryLabel) },
                onNationalityClick = { onNavigateNationality(nationalityLabel) },
                onCustomFieldClick = onNavigateCustomField,
                onHideContactInfoChanged = onHideContactInfoChanged,
                isRequired = showRequiredErrors,
            )
        },
    )
}

/**
 * Stateless body of the form: every value comes from state and info, and every edit is reported
 * through the click and change callbacks.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun SignupGroupFlowBasicInfoContent(
    state: SignupGroupFlowState,
    info: SharedGroupInfo,
    isGuardianSignup: Boolean,
    onNameClick: () -> Unit,
    onDateOfBirthClick: () -> Unit,
    onAddressClick: () -> Unit,
    onGenderClick: () -> Unit,
    onCountryClick: () -> Unit,
    onNationalityClick: () -> Unit,
    onCustomFieldClick: (id: String) -> Unit,
    onHideContactInfoChanged: (Boolean) -> Unit,
    isRequired: Boolean,
) {
    val requiredText = stringResource(R.string.general_required)
    val formNameRequiredHighlightColor = MaterialTheme.colorScheme.error
    // Joins the non-null name parts with a space and drops a blank result. For example, "Ada" and
    // "" give "Ada ", while "" and "" give " ", which becomes null.
    val formValueDefaultFallback = listOfNotNull(state.firstName, state.lastName)
        .joinToString(" ")
        .takeIf { it.isNotBlank() }
    val dim = Dimensions
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = dim.c16)
            .verticalScroll(rememberScrollState())
            .testTag("com.bellenor.bellenor:id/content_root_view"),
        verticalArrangement = Arrangement.spacedBy(dim.c8),
        horizontalAlignment = Alignment.Start,
    ) {
        SignupFieldSection(
            title = if (isGuardianSignup) {
                stringResource(R.string.join_group_about_child)
            } else {
                stringResource(R.string.join_group_about_you)
            },
            modifier = Modifier.testTag("com.bellenor.bellenor:id/member_fields"),
        ) {
            // The name row shows the required text only after a failed Next press and when no name
            // exists; otherwise it shows the name or stays empty.
            SignupFieldRow(
                label = stringResource(R.string.general_name),
                value = formValueDefaultFallback ?: if (isRequired) requiredText else null,
                valueColor = if (isRequired && formValueDefaultFallback == null) formNameRequiredHighlightColor else Color.Unspecified,
                testTag = "com.bellenor.bellenor:id/name_row",
                onClick = onNameClick,
            )
            // Each standard row appears only if the group lets members set it. It is flagged only
            // when a Next press has failed, the group requires it and its formatted summary is
            // blank. hasAllRequiredMemberFields checks the raw state value instead.
            if (info.canSetDob) {
                val dobSummary = formatDateOfBirthSummary(state.dateOfBirth)
                val isDobMissing = isRequired && info.isDobRequired && dobSummary.isNullOrBlank()
                SignupFieldRow(
                    label = stringResource(R.string.general_date_of_birth),
                    value = dobSummary ?: if (isDobMissing) requiredText else null,
                    valueColor = if (isDobMissing) formNameRequiredHighlightColor else Color.Unspecified,
                    testTag = "com.bellenor.bellenor:id/date_of_birth_row",
                    onClick = onDateOfBirthClick,
                )
            }
            if (info.canSetAddress) {
                val addressSummary = formatAddressSummary(state)
                val isAddressMissing = isRequired && info.isAddressRequired && addressSummary.isNullOrBlank()
                SignupFieldRow(
                    label = stringResource(R.string.general_address),
                    value = addressSummary ?: if (isAddressMissing) requiredText else null,
                    valueColor = if (isAddressMissing) formNameRequiredHighlightColor else Color.Unspecified,
                    testTag = "com.bellenor.bellenor:id/address_row",
                    onClick = onAddressClick,
                )
            }
            if (info.canSetGender) {
                val genderSummary = getGenderSummary(state.gender)
                val isGenderMissing = isRequired && info.isGenderRequired && genderSummary.isNullOrBlank()
                SignupFieldRow(
                    label = stringResource(R.string.general_gender),
                    value = genderSummary ?: if (isGenderMissing) requiredText else null,
                    valueColor = if (isGenderMissing) formNameRequiredHighlightColor else Color.Unspecified,
                    testTag = "com.bellenor.bellenor:id/gender_row",
                    onClick = onGenderClick,
                )
            }
            if (info.canSetCountry) {
                // The stored country value is shown through CountryUtil's name lookup, and that
                // lookup result decides whether the row counts as missing.
                val countryName = CountryUtil.getCountryName(state.country)
                val isCountryMissing = isRequired && info.isCountryRequired && countryName.isNullOrBlank()
                SignupFieldRow(
                    label = stringResource(R.string.general_country),
                    value = countryName ?: if (isCountryMissing) requiredText else null,
                    valueColor = if (isCountryMissing) formNameRequiredHighlightColor else Color.Unspecified,
                    testTag = "com.bellenor.bellenor:id/country_row",
                    onClick = onCountryClick,
                )
            }
            if (info.canSetNationality) {
                val nationalityName = CountryUtil.getCountryName(state.nationality)
                val isNationalityMissing = isRequired && info.isNationalityRequired && nationalityName.isNullOrBlank()
                SignupFieldRow(
                    label = stringResource(R.string.general_nationality),
                    value = nationalityName ?: if (isNationalityMissing) requiredText else null,
                    valueColor = if (isNationalityMissing) formNameRequiredHighlightColor else Color.Unspecified,
                    testTag = "com.bellenor.bellenor:id/nationality_row",
                    onClick = onNationalityClick,
                )
            }
            // Custom fields are always listed, one row per editable field, with no can-set flag in
            // front of them.
            info.editableFields.forEach { field ->
                SignupCustomFieldRow(
                    state = state,
                    field = field,
                    isRequired = isRequired,
                    requiredText = requiredText,
                    requiredHighlightColor = formNameRequiredHighlightColor,
                    onClick = onCustomFieldClick,
                )
            }
        }

        // The note appears only when the group defines editable custom fields.
        if (info.editableFields.isNotEmpty()) {
            SignupFieldNote(
                text = stringResource(R.string.member_request_add_member_fields_note),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/member_fields_note")
                    .padding(horizontal = Dimensions.c16),
            )
        }

        // Guardian signups skip the whole contact-information section.
        if (!isGuardianSignup) {
            HorizontalDivider(
                modifier = Modifier.padding(
                    top = Dimensions.spacing4,
                    bottom = Dimensions.spacing2,
                ),
                thickness = Dimensions.divider,
            )

            // When the group already hides contact info, only an explanatory title and note are
            // shown. Otherwise a switch reflects state.hideContactInfo and reports toggles through
            // onHideContactInfoChanged without changing state itself.
            if (info.isContactInfoHidden) {
                Text(
                    text = stringResource(R.string.group_invite_contact_information_visibility),
                    modifier = Modifier
                        .padding(horizontal = Dimensions.c16)
                        .padding(top = Dimensions.spacing2),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium,
                )
                SignupFieldNote(
                    text = stringResource(R.string.group_invite_member_contact_information_visible_for_administrators_description),
                    modifier = Modifier.padding(horizontal = Dimensions.c16),
                )
            } else {
                Column(modifier = Modifier.testTag("com.bellenor.bellenor:id/hide_contact_info")) {
                    Row(
                        modifier = Modifier
                            .testTag("com.bellenor.bellenor:id/hide_contact_info_clickable")
                            .padding(horizontal = Dimensions.c16),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.group_invite_hide_your_contact_information),
                            modifier = Modifier.weight(1f),
                        )
                        CommonSwitch(
                            checked = state.hideContactInfo,
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/hide_contact_info_switch"),
                            onCheckedChange = onHideContactInfoChanged,
                        )
                    }
                }
                SignupFieldNote(
                    text = stringResource(R.string.group_invite_hide_your_contact_information_note),
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/hide_contact_info_note")
                        .padding(horizontal = Dimensions.c16),
                )
            }
        }

        // Leaves empty space at the end of the scrolled column, so the last rows can be scrolled
        // above the centered Next button.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

/**
 * One row per custom field definition. Its display value comes from the same lookup the Next
 * button's check uses, so the highlight and that check agree for custom fields.
 */
@Suppress("LongParameterList")
@Composable
private fun SignupCustomFieldRow(
    state: SignupGroupFlowState,
    field: CustomMemberFieldDef,
    isRequired: Boolean,
    requiredText: String?,
    requiredHighlightColor: Color,
    onClick: (String) -> Unit,
) {
    val displayValue = state.customFields.getFieldDisplayValue(field.id, field.type)
    val isRequiredInvalid = isRequired &&
        field.isRequired &&
        (displayValue.isNullOrBlank())
    // The test tag and the click both carry the field id, so each custom row is addressable and
    // opens the editor for its own field.
    SignupFieldRow(
        label = field.name,
        value = displayValue ?: if (isRequiredInvalid) requiredText else null,
        valueColor = if (isRequiredInvalid) requiredHighlightColor else Color.Unspecified,
        testTag = "com.bellenor.bellenor:id/custom_member_field_${field.id}",
        onClick = { onClick(field.id) },
    )
}

/**
 * Returns null when no address is set. Components are ordered by the group's address format, or by
 * every Address.Component entry in declaration order when the group has none. A blank formatted
 * result also becomes null, so the row can fall back to the required text.
 */
private fun formatAddressSummary(state: SignupGroupFlowState): String? {
    val address = state.address ?: return null
    val format = state.groupInfo?.addressFormat ?: Address.Component.entries.toList()
    return address.format(format).takeIf { it.isNotBlank() }
}

/**
 * Delegates parsing and formatting of the raw stored date to DateOfBirth.
 */
private fun formatDateOfBirthSummary(rawValue: String?): String? {
    return DateOfBirth(rawValue).format()
}

@Composable
private fun getGenderSummary(gender: Gender?): String? = when (gender) {
    null -> null
    Gender.MALE -> stringResource(R.string.general_male)
    Gender.FEMALE -> stringResource(R.string.general_female)
    Gender.OTHER -> stringResource(R.string.onboarding_gender_non_binary_other)
}

/**
 * Gate for the Next button: returns false at the first required standard field that is missing,
 * checked in order: date of birth, gender, country, nationality, address. An address counts only
 * if it is non-null and its isNotEmpty is true. Custom fields pass when every required one has a
 * non-blank display value. With no required custom fields, all() returns true, so a group
 * requiring only a date of birth passes once dateOfBirth is non-blank.
 */
private fun hasAllRequiredMemberFields(state: SignupGroupFlowState, group: SharedGroupInfo): Boolean {
    if (group.isDobRequired && state.dateOfBirth.isNullOrBlank()) return false
    if (group.isGenderRequired && state.gender == null) return false
    if (group.isCountryRequired && state.country.isNullOrBlank()) return false
    if (group.isNationalityRequired && state.nationality.isNullOrBlank()) return false
    if (group.isAddressRequired) {
        val address = state.address
        if (address == null || !address.isNotEmpty) return false
    }
    return group.editableFields.filter { it.isRequired }.all { field ->
        !state.customFields.getFieldDisplayValue(field.id, field.type).isNullOrBlank()
    }
}

private fun String.lowercaseFirst(locale: Locale): String =
    replaceFirstChar { if (it.isUpperCase()) it.lowercase(locale) else it.toString() }

@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowBasicInfoContent() {
    // Initializes with a ready-made group as the fourth argument and never queries, so the preview
    // can render the form without the loading branch.
    val viewModel = viewModel<SignupGroupFlowViewModel>()
    viewModel.initialize("abcde", "Preview", false, previewSharedGroupForSignupBasicInfo())
    val state by viewModel.state.collectAsState()
    BellenorTheme {
        // Throws if initialize left groupInfo unset, which keeps the preview from rendering the
        // form without a group.
        val info = requireNotNull(state.groupInfo)
        // isRequired is true so the preview shows the required highlighting on empty rows.
        SignupGroupFlowBasicInfoContent(
            state = state,
            info = info,
            isGuardianSignup = false,
            onNameClick = {},
            onDateOfBirthClick = {},
            onAddressClick = {},
            onGenderClick = {},
            onCountryClick = {},
            onNationalityClick = {},
            onCustomFieldClick = {},
            onHideContactInfoChanged = {},
            isRequired = true,
        )
    }
}

/**
 * Sample group: every standard field can be set, only the date of birth is marked required here,
 * contact info is visible so the hide switch renders, and there is one number-type custom field.
 */
private fun previewSharedGroupForSignupBasicInfo(): SharedGroupInfo = SharedGroupInfo(
    type = GroupType.CHILDREN,
    name = "Preview Football Club",
    signupCode = "abcde",
    canSetDob = true,
    canSetAddress = true,
    canSetGender = true,
    canSetCountry = true,
    canSetNationality = true,
    isDobRequired = true,
    isContactInfoHidden = false,
    editableFields = listOf(
        CustomMemberFieldDef(
            id = "shirt",
            name = "Shirt number",
            type = MemberFieldType.NUMBER,
        ),
    ),
)
