/*
 * Shows a pending request to join a group and lets a member manager accept or decline it. The top
 * composable collects the request, the group summary with its member field definitions, and any
 * existing membership from MembershipRequestsViewModel. It picks whose profile to show and passes
 * plain values and callbacks to a stateless content composable. The content shows contact rows,
 * guardians, the group's visible member fields, a sentence explaining the request, and the accept
 * and decline buttons. The decline confirmation state and all view-model calls stay in the top
 * composable. Both approve and reject close the screen through onCancel once they succeed.
 */
package com.bellenor.compose.screens.membership

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.app.glide.AvatarText
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.SelectGroupSpondsActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.MembershipRequestsViewModel
import kotlinx.coroutines.launch

/**
 * The default view model is built with groupId as its key. onSelectGuardianProfile receives an
 * index into the guardians sorted by name, not into request.guardians. onMemberClick receives the
 * id of the existing membership.
 */
@Composable
fun ViewMemberRequestProfileScreen(
    groupId: String,
    viewModel: MembershipRequestsViewModel = viewModelWithKey(groupId) { MembershipRequestsViewModel(it) },
    onSelectGuardianProfile: (Int) -> Unit,
    onMemberClick: (String) -> Unit,
    onCancel: () -> Unit = {}
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The launcher callback and the approve and reject success lambdas can run after later
    // recompositions. Reading onCancel through rememberUpdatedState makes them call the latest
    // callback instead of the one captured first.
    val currentOnCancel by rememberUpdatedState(onCancel)
    val request by viewModel.request.collectAsState()
    val summaryWithFieldsDef by viewModel.summaryWithFieldsDef.collectAsState()
    val existingMembership by viewModel.existingMembership.collectAsState()
    // The decline dialog's visibility lives here so the content composable stays stateless.
    // Because it is remembered, it resets whenever this screen leaves composition.
    var showDecline by remember { mutableStateOf(false) }
    // The launcher is used only by the subgroup approval branch. RESULT_OK closes the screen, and
    // any other result code leaves it open.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                currentOnCancel()
            }
        }

    // The delegated state is copied to a local val so the null check below smart-casts it.
    // Delegated properties cannot be smart-cast.
    val currentRequest = request
    val profile = currentRequest?.resolvePrimaryProfile()
    // Nothing is drawn until the request has loaded. Nothing is drawn either when
    // resolvePrimaryProfile finds no profile, for example for a request on an existing membership
    // where no guardian is marked as creator.
    if (currentRequest == null || profile == null) {
        return
    }

    // canManageMembers is false while the summary is still null, because the null chain compared
    // with true gives false. The accept and decline buttons stay hidden until the group loads. The
    // onMemberClick wrapper below does nothing while existingMembership is null.
    ViewMemberRequestProfileScreenContent(
        request = currentRequest,
        profile = profile,
        summaryWithFieldsDef = summaryWithFieldsDef,
        existingMembership = existingMembership,
        canManageMembers = summaryWithFieldsDef?.summary?.group?.canManageMembers == true,
        showDeclineDialog = showDecline,
        onDecline = { showDecline = true },
        onDismissDecline = { showDecline = false },
        onApprove = { callback ->
            val hasSubgroups = !summaryWithFieldsDef?.summary?.subgroups.isNullOrEmpty()
            if (!currentRequest.membershipId.isNullOrEmpty() || !hasSubgroups) {
                // The scaffold's StartStopCallback is passed to the view model. The returned
                // result is then split into a success branch and a failure branch.
                viewModel.approve(startStopCallback = callback)
                    .onSuccess { result ->
                        val membership = result.membership
                        val events = result.missingSponds.events
                        val series = result.missingSponds.series
                        // If approval reports no missing events or series, a checkmark toast is
                        // enough. Otherwise the new membership's id and name, plus those events
                        // and series, are handed to SelectGroupSpondsActivity.
                        if (events.isEmpty() && series.isEmpty()) {
                            ToastHelper.toastCheckmark()
                        } else {
                            val intent = SelectGroupSpondsActivity.createIntent(
                                context,
                                currentRequest.groupId,
                                membership.id,
                                membership.displayName,
                                events,
                                series
                            )
                            // The activity is started with plain startActivity, not the launcher.
                            // Its result therefore never reaches this screen.
                            context.startActivity(intent)
                        }
                        // Every successful direct approval closes the screen, whether or not the
                        // extra activity was opened. A failure only toasts the error and keeps the
                        // screen open.
                        currentOnCancel()
                    }
                    .onFailure { ToastHelper.toastError(it) }
            } else {
                scope.launch {
                    // This branch runs in the composition's coroutine scope, which is cancelled if
                    // the screen leaves composition. Here the screen closes only through the
                    // launcher's RESULT_OK callback, not right away.
                    approveMemberRequestFromProfile(launcher, context, currentRequest)
                }
            }
        },
        onRejectAction = { callback ->
            viewModel.reject(callback)
                .onSuccess {
                    // Rejection closes the screen only on success. On failure the error is toasted
                    // and showDecline is left unchanged.
                    ToastHelper.toastCheckmark()
                    currentOnCancel()
                }
                .onFailure { ToastHelper.toastError(it) }
        },
        onSelectGuardianProfile = onSelectGuardianProfile,
        onMemberClick = { existingMembership?.let { onMemberClick(it.id) } },
        onCancel = currentOnCancel
    )
}

/**
 * Holds no state of its own: every action goes back through the callbacks. ProgressScaffold
 * supplies the startStopCallback that both the accept button and the dialog's confirm action
 * forward to onApprove and onRejectAction.
 */
@Composable
internal fun ViewMemberRequestProfileScreenContent(
    request: MembershipRequest,
    profile: MembershipRequest.Profile,
    summaryWithFieldsDef: GroupSummaryWithFieldsDef?,
    existingMembership: Membership?,
    canManageMembers: Boolean,
    showDeclineDialog: Boolean,
    onDecline: () -> Unit,
    onDismissDecline: () -> Unit,
    onApprove: (StartStopCallback) -> Unit,
    onRejectAction: (StartStopCallback) -> Unit,
    onSelectGuardianProfile: (Int) -> Unit,
    onMemberClick: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // A number must be non-empty and pass PhoneUtils.isGlobalPhoneNumber to count. This one flag
    // gates the message action, the call action and the phone row, so a number that fails the
    // check shows none of them.
    val phoneAvailable = !profile.phoneNumber.isNullOrEmpty() && PhoneUtils.isGlobalPhoneNumber(
        profile.phoneNumber
    )
    val emailAvailable = !profile.email.isNullOrEmpty()
    // When a guardian created a request on an existing membership, the guardians list and the
    // member fields are hidden. Only the explanatory sentence and the buttons remain.
    val isGuardianCreator = request.isGuardianCreator()
    val groupMemberFieldsDef = summaryWithFieldsDef?.fieldsDef

    // Sort guardians by person name comparator
    val sortedGuardians = remember(request.guardians) {
        // The sort is redone only when the guardians list instance changes. Every guardian index
        // passed to onSelectGuardianProfile refers to this sorted order.
        request.guardians.sortedWith(Person.NameComparator())
    }

    // The content lambda receives the scaffold's StartStopCallback. The accept button and the
    // dialog inside this lambda both use it.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
           BellenorTopBar(
               title = profile.displayName,
               navigationIcon = onCancel
           )
        }
    ) { startStopCallback ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Profile header view
                ProfileBasicInfoView(
                    modifier = Modifier.fillMaxWidth(),
                    avatar = profile.avatar?.url,
                    onSelect = {  },
                    fallbackContent = {
                        SmartImage(
                            model = AvatarText(
                                profile.firstName,
                                profile.lastName
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(shape = CircleShape)
                        )
                    },
                    label = profile.displayName,
                    enableMessage = phoneAvailable,
                    editable = false,
                    onMessage = { if (phoneAvailable) SysUtils.sendSms(context, profile.phoneNumber) },
                    enableCall = phoneAvailable,
                    onCall = { if (phoneAvailable) SysUtils.call(context, profile.phoneNumber) },
                    enableMail = emailAvailable,
                    onMail = { if (emailAvailable) SysUtils.sendMail(context, profile.email) }
                )

            // Phone

                val phoneDisplay = if (LocalInspectionMode.current) {
                    "+86 100 0000 0000"
                } else if (phoneAvailable) {
                    // The row title is the formatted number, while the message and call actions
                    // use the raw profile.phoneNumber.
                    PhoneUtils.formatPhoneNumberWithSeparator(profile.phoneNumber)
                } else {
                    null
                }
            // Even in inspection mode, where phoneDisplay is always set, the row also needs
            // phoneAvailable.
            if (phoneAvailable && phoneDisplay != null) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/profile_phones_root"),
                    vector = Icons.Default.Phone,
                    title = phoneDisplay,
                    iconTint = MaterialTheme.colorScheme.primary,
                )
            }

            // Email
            val email = profile.email
            // emailAvailable already excludes null and empty. The local email val lets the same
            // null check cover the value passed as the title.
            if (emailAvailable && email != null) {
                HorizontalDivider(thickness = Dimensions.divider)
                PreferenceView(
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/profile_emails_root"),
                    vector = Icons.Default.Mail,
                    title = email,
                    iconTint = MaterialTheme.colorScheme.primary,
                )
            }

            // Guardians are listed only for requests not made by a guardian on an existing
            // membership, and only when at least one guardian exists.
            if (!isGuardianCreator && sortedGuardians.isNotEmpty()) {
                HorizontalDivider(thickness = Dimensions.divider)
                // The clicked guardian is mapped back to its position with indexOf on the sorted
                // list. If two guardians are equal, both map to the first one's index.
                RequestGuardiansView(sortedGuardians,
                    onSelectGuardianProfile = { guardian ->
                        onSelectGuardianProfile(
                            sortedGuardians.indexOf(
                                guardian
                            )
                        )
                    }
                )
            }

            // The field definitions arrive with the group summary, so this section appears only
            // after the summary has loaded.
            if (!isGuardianCreator && groupMemberFieldsDef != null) {
                RequestProfileFieldsView(request, groupMemberFieldsDef)
            }

            // A request without a membershipId is a request for a new membership. A guardian
            // marked as creator switches the sentence to the on-behalf wording; otherwise the
            // plain description is shown.
            if (request.membershipId.isNullOrEmpty()) {
                val guardian = request.guardians.find { it.isCreator }
                HorizontalDivider(thickness = Dimensions.divider)
                if (guardian != null) {
                    val onBehalfText = stringResource(
                        R.string.group_request_membership_on_behalf_of_details,
                        guardian.displayName,
                        profile.displayName
                    )
                    // The guardian comes from request.guardians, and sortedGuardians holds the
                    // same elements. indexOf therefore finds it, and the link opens that
                    // guardian's profile by sorted position.
                    HighlightText(
                        onBehalfText,
                        LinkInteractionListener { onSelectGuardianProfile(sortedGuardians.indexOf(guardian)) }
                    ) { annotatedText ->
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("com.bellenor.bellenor:id/member_request_on_behalf_of_description")
                                .padding(horizontal = Dimensions.c16)
                                .padding(top = Dimensions.c16, bottom = Dimensions.c12),
                            text = annotatedText,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else {
                    val descriptionText = stringResource(
                        R.string.group_request_membership_details,
                        profile.displayName
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/member_request_description")
                            .padding(horizontal = Dimensions.c16)
                            .padding(top = Dimensions.c16, bottom = Dimensions.c12),
                        text = descriptionText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else if (existingMembership != null) {
                // A request on an existing membership gets guardian wording when a guardian
                // created it, and ownership wording otherwise. If existingMembership has not
                // loaded yet, no sentence is shown.
                val detailsRes =
                    if (isGuardianCreator) R.string.group_request_guardian_for_x_details else R.string.group_request_ownership_of_x_details
                HorizontalDivider(thickness = Dimensions.divider)
                val existingMembershipText = stringResource(
                    detailsRes,
                    profile.displayName,
                    existingMembership.displayName
                )
                // The link forwards to onMemberClick, which the top composable turns into a call
                // with the existing membership's id.
                HighlightText(
                    existingMembershipText,
                    LinkInteractionListener { onMemberClick() }
                ) { annotatedText ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16)
                            .padding(top = Dimensions.c16, bottom = Dimensions.c12),
                        text = annotatedText,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Accept passes the scaffold's callback straight to onApprove. Decline only raises the
            // confirmation dialog; the actual rejection waits for the dialog's confirm action.
            if (canManageMembers) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BellenorButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_accept"),
                        text = stringResource(R.string.group_request_accept),
                        onClick = { onApprove(startStopCallback) },
                        leadingIcon = { Icon(Icons.Default.Check, contentDescription = null) })
                    BellenorButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_decline"),
                        type = BellenorButtonType.Destructive,
                        variant = BellenorButtonVariant.Plain,
                        text = stringResource(R.string.group_request_decline),
                        onClick = onDecline,
                        leadingIcon = { Icon(Icons.Default.Close, contentDescription = null) }
                    )
                }
            }
            // This spacer is the last child of the scrolling column, so the buttons can scroll
            // above the bottom of the screen by that much.
            Spacer(modifier = Modifier.height(Dimensions.c80))
        }

        // The dialog is drawn outside the scrolling column, so it does not scroll with the
        // content. Both the dismiss button and the dismiss request reset showDecline through
        // onDismissDecline.
        if (showDeclineDialog) {
            CommonDialog(
                title = profile.displayName,
                message = stringResource(R.string.decline_group_membership_request_description),
                confirmText = stringResource(R.string.decline_group_membership_request_action),
                dismissText = stringResource(R.string.general_action_cancel),
                onConfirm = { onRejectAction(startStopCallback) },
                destructive = true,
                onDismiss = onDismissDecline,
                onDismissRequest = onDismissDecline
            )
        }
    }
}

/**
 * Builds the "details" section from the request's default and custom field values. A field is
 * shown only when it has a value and its visibility is not CLUB_ONLY. If nothing qualifies, the
 * function returns before drawing anything, including the divider and the header row.
 */
@Composable
private fun RequestProfileFieldsView(request: MembershipRequest, groupMemberFieldsDef: GroupMemberFieldsDef) {
    val defaultFields = request.defaultFields
    val defaultDef = groupMemberFieldsDef.defaultFields
    // The birth date is shown only when the DateOfBirth wrapper reports isValid, even if the field
    // is visible.
    val dateOfBirth = DateOfBirth(defaultFields.dateOfBirth)
    val showDob = dateOfBirth.isValid() && isDefaultFieldVisible(
        defaultDef,
        CoreMemberFieldDef.Type.DOB
    )
    val gender = defaultFields.gender
    val showGender = gender != null && isDefaultFieldVisible(
        defaultDef,
        CoreMemberFieldDef.Type.GENDER
    )
    val country = defaultFields.country
    // Country and nationality need a non-null, non-empty value. Their rows show the name that
    // CountryUtil.getCountryName returns for the stored value.
    val showCountry = country != null && !country.isEmpty() && isDefaultFieldVisible(
        defaultDef,
        CoreMemberFieldDef.Type.COUNTRY
    )
    val nationality = defaultFields.nationality
    val showNationality = nationality != null && !nationality.isEmpty() && isDefaultFieldVisible(
        defaultDef,
        CoreMemberFieldDef.Type.NATIONALITY
    )
    val address = defaultFields.address
    // The address is formatted with the group's addressFormat first. It is hidden when it is
    // missing or when the formatted text is empty.
    val addressDisplay = address?.format(groupMemberFieldsDef.addressFormat)
    val showAddress = addressDisplay != null && !addressDisplay.isEmpty() && isDefaultFieldVisible(
        defaultDef,
        CoreMemberFieldDef.Type.ADDRESS
    )

    val customFields: MutableList<CustomMemberFieldDef> = ArrayList()
    // Custom fields appear in the order CustomMemberFieldDef.sort gives. A field is kept only if
    // it is not CLUB_ONLY and its display value for this request is neither null nor empty. For
    // example, a visible field with no stored answer is skipped.
    for (groupMemberFieldDef in CustomMemberFieldDef.sort(groupMemberFieldsDef.customFields)) {
        if (groupMemberFieldDef.visibility === MemberFieldVisibility.CLUB_ONLY) {
            continue
        }
        val value =
            request.customFields.getFieldDisplayValue(groupMemberFieldDef.id, groupMemberFieldDef.type)
        if (value == null || value.isEmpty()) {
            continue
        }
        customFields.add(groupMemberFieldDef)
    }
    // Each flag above already includes both its value check and its visibility check. A false
    // result here means there is no row to draw at all.
    val addDetailsDivider =
        showDob || showGender || showCountry || showNationality || showAddress || !customFields.isEmpty()
    if (!addDetailsDivider) {
        return
    }
    HorizontalDivider(thickness = Dimensions.divider)
    PreferenceView(
        vector = Icons.Default.Info
        ,
        title = stringResource(R.string.member_profile_details),
        titleColor = MaterialTheme.colorScheme.onSurface,
        iconTint = MaterialTheme.colorScheme.primary)
    // The value rows share one modifier. Their 72.dp start inset matches the guardian rows in
    // RequestGuardiansView.
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(start = 72.dp, end = Dimensions.c16)
        .padding(vertical = Dimensions.c16)

    if (showDob) {
        MemberFieldItemView(
            modifier = fieldModifier,
            label = stringResource(R.string.general_birth_date),
            value = dateOfBirth.format()
        )
    }
    if (showGender) {
        MemberFieldItemView(
            modifier = fieldModifier,
            label = stringResource(R.string.general_gender),
            value = when (gender) {
                Gender.MALE -> stringResource(R.string.general_male)
                Gender.FEMALE -> stringResource(R.string.general_female)
                Gender.OTHER -> stringResource(R.string.onboarding_gender_non_binary_other)
                else -> null
            }
        )
    }
    if (showCountry) {
        MemberFieldItemView(
            modifier = fieldModifier,
            label = stringResource(R.string.general_country),
            value = CountryUtil.getCountryName(country)
        )
    }
    if (showNationality) {
        MemberFieldItemView(
            modifier = fieldModifier,
            label = stringResource(R.string.general_nationality),
            value = CountryUtil.getCountryName(nationality)
        )
    }
    if (showAddress) {
        MemberFieldItemView(
            modifier = fieldModifier,
            label = stringResource(R.string.general_address),
            value = addressDisplay
        )
    }
    // Each row looks up the display value again with the same id and type used in the filter
    // above, so rows keep the filtered, sorted order.
    for (customField in customFields) {
        MemberFieldItemView(
            modifier = fieldModifier,
            label = customField.name,
            value = request.customFields.getFieldDisplayValue(customField.id, customField.type)
        )
    }
}

/**
 * Any visibility that is not identical to CLUB_ONLY counts as visible. Visibility is compared by
 * reference identity (!==), not by equality.
 */
private fun isDefaultFieldVisible(
    defaultDef: DefaultMemberFieldsDef,
    type: CoreMemberFieldDef.Type
): Boolean {
        val visibility = defaultDef.getFieldVisibility(type)
        return visibility !== MemberFieldVisibility.CLUB_ONLY
    }

/**
 * True only when the request has a membershipId, its own profile is not the creator, and at least
 * one guardian is the creator. For example, membershipId "m1" with profile.isCreator false and a
 * guardian marked as creator gives true. With no membershipId the result is always false.
 */
private fun MembershipRequest.isGuardianCreator(): Boolean {
    if (!membershipId.isNullOrEmpty()) {
        if (profile != null && profile?.isCreator == true) {
            return false
        }
        return guardians.any { it.isCreator }
    }
    return false
}

// The request's own profile when it was created by the member; for a request on an
// existing membership, the guardian who created it.
internal fun MembershipRequest.resolvePrimaryProfile(): MembershipRequest.Profile? {
    // With no membershipId, the request's own profile is returned even when it is not the creator,
    // and it may be null. With a membershipId and no creator guardian, the result is null, and the
    // screen then draws nothing.
    val profile = profile
    if (profile != null && profile.isCreator) {
        return profile
    }
    if (!membershipId.isNullOrEmpty()) {
        return guardians.firstOrNull { it.isCreator }
    }
    return profile
}

/**
 * Draws a header row, then one clickable row per guardian in the order given. debounceClickable
 * comes before the padding, so the padded area of each row responds to taps too.
 */
@Composable
private fun RequestGuardiansView(
    guardians: List<MembershipRequest.Profile>,
    onSelectGuardianProfile: (MembershipRequest.Profile) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreferenceView(
            vector = Icons.Default.Contacts,
            title = stringResource(R.string.group_guardians),
            iconTint = MaterialTheme.colorScheme.primary
        )
        for (guardian in guardians) {
            GuardianItemView(
                displayName = guardian.displayName,
                modifier = Modifier
                    .fillMaxWidth()
                    .debounceClickable { onSelectGuardianProfile(guardian) }
                    .padding(start = 72.dp)
                    .padding(vertical = Dimensions.c16)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ViewMemberRequestProfileScreenPreview() {
    BellenorTheme {
    }
}
