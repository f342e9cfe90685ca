/*
 * Renders the extra-info step of a group signup flow: a guardian list with add and remove,
 * optional sections for hiding the user's own contact details and entering the child's phone or
 * email, and a done button that submits. The public screen collects the view model's state, backs
 * out when there is no group info, turns activity results into guardian list updates, and builds
 * the callbacks. The private content composable draws everything from that state and holds only
 * the flag for one dialog. Every guardian change goes to model.updateGuardians as a whole new
 * list, and the new state returns through collectAsState to recompose the screen.
 */
package com.bellenor.compose.screens

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.CommonSwitch
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.activities.GuardianEditActivity

/**
 * Stateful entry point. It reads the flow state from the view model and returns early when the
 * state has no group info. Otherwise it hands the stateless content a fixed set of callbacks that
 * update or submit through the model.
 */
@Composable
fun SignupGroupFlowExtraInfoScreen(
    model: SignupGroupFlowViewModel,
    showContactSections: Boolean,
    onChildContactClick: () -> Unit,
    onHideContactInfoChanged: (Boolean) -> Unit,
    onSubmitSuccess: () -> Unit,
    onSubmitFailure: (Throwable) -> Unit,
    onBack: () -> Unit,
) {
    // Each new state emitted by the model recomposes this function, so every lambda built below
    // reads the guardians and flags from the latest snapshot.
    val state by model.state.collectAsState()
    // Submit results arrive after a suspend-free call chain, so the lambdas read the most recent
    // success and failure callbacks through these delegated states.
    val currentOnSubmitSuccess by rememberUpdatedState(onSubmitSuccess)
    val currentOnSubmitFailure by rememberUpdatedState(onSubmitFailure)

    val info = state.groupInfo
    // Without group info there is nothing to render. The effect is keyed on Unit, so onBack runs
    // once for as long as this branch stays in composition, and the early return draws no UI.
    if (info == null) {
        LaunchedEffect(Unit) { onBack() }
        return
    }

    val context = LocalContext.current
    // Receives the result of the guardian editor activity. Cancelled or failed results end here
    // with no change to the list.
    val guardianLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@rememberLauncherForActivityResult
        }
        // A result the editor helper can't turn into a guardian yields null and is ignored in the
        // same way.
        val guardian = GuardianEditActivity.getResult(result.data) ?: return@rememberLauncherForActivityResult
        // Copies the current guardians so the state list itself is never mutated, then runs the
        // duplicate checks against that copy.
        val modified = state.guardians.toMutableList()
        // Skip guardians already listed with the same non-blank phone number or email
        if (modified.any { it.phoneNumber == guardian.phoneNumber && !it.phoneNumber.isNullOrBlank() }) {
            return@rememberLauncherForActivityResult
        }
        // Same rule for email. For example, an existing guardian with email "" and a new one with
        // email "" are not counted as duplicates, because blank values never match. A phone match
        // already returned above, so this check only sees guardians whose phone did not collide.
        if (modified.any { it.email == guardian.email && !it.email.isNullOrBlank() }) {
            return@rememberLauncherForActivityResult
        }
        // Only the four name and contact fields are copied into the signup profile, and the new
        // guardian goes to the end of the list.
        modified.add(
            GroupSignupRequest.Profile(
                firstName = guardian.firstName,
                lastName = guardian.lastName,
                phoneNumber = guardian.phoneNumber,
                email = guardian.email,
            ),
        )
        // The model receives the full list, not a delta, so it replaces the previous guardians.
        model.updateGuardians(modified)
    }

    // Keyed on state, so a fresh lambda is built after every state change and never removes from
    // an outdated list.
    val onRemoveGuardian = remember(model, state) {
        { index: Int ->
            val modified = state.guardians.toMutableList()
            // An index outside the list is ignored. For example, with two guardians an index of 2
            // leaves the list and the model untouched.
            if (index in modified.indices) {
                modified.removeAt(index)
                model.updateGuardians(modified)
            }
        }
    }

    // The StartStopCallback comes from the scaffold's button slot and goes straight into
    // submitMembership. The value it returns then routes to the success callback, or passes its
    // Throwable to the failure callback.
    val onSubmit = remember(model, currentOnSubmitSuccess, currentOnSubmitFailure) {
        { saveCallback: StartStopCallback ->
            model.submitMembership(saveCallback)
                .onSuccess { currentOnSubmitSuccess() }
                .onFailure { currentOnSubmitFailure(it) }
        }
    }

    // Only the content's onSubmit is wrapped in a new lambda, which forwards the callback
    // unchanged.
    SignupGroupFlowExtraInfoContent(
        info = info,
        state = state,
        showContactSections = showContactSections,
        onRemoveGuardian = onRemoveGuardian,
        onAddGuardian = {
            guardianLauncher.launch(GuardianEditActivity.addGuardian(context, null, true))
        },
        onHideContactInfoChanged = onHideContactInfoChanged,
        onChildContactClick = onChildContactClick,
        onSubmit = { onSubmit(it) },
        onBack = onBack,
    )
}

/**
 * Stateless rendering of the step. All data comes from info and state, and every user action
 * leaves through a callback, except the local dialog that blocks removing oneself as guardian.
 */
@Composable
private fun SignupGroupFlowExtraInfoContent(
    info: SharedGroupInfo,
    state: SignupGroupFlowState,
    showContactSections: Boolean,
    onRemoveGuardian: (Int) -> Unit,
    onAddGuardian: () -> Unit,
    onHideContactInfoChanged: (Boolean) -> Unit,
    onChildContactClick: () -> Unit,
    onSubmit: (StartStopCallback) -> Unit,
    onBack: () -> Unit,
) {
    // Kept with remember, not rememberSaveable, so an open dialog closes again if the activity is
    // recreated.
    var showRemoveSelfGuardianDialog by remember { mutableStateOf(false) }

    // The button slot receives a callback from the scaffold, and that same callback is passed to
    // onSubmit when the done button is tapped.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.member_request_membership_navigation_title),
                subtitle = info.name,
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { callback ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_done),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                onClick = { onSubmit(callback) },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/content_root_view"),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c16),
            horizontalAlignment = Alignment.Start,
        ) {
            // The guardians section: a title, one row per guardian, an add row and an explanatory
            // note.
            Column(modifier = Modifier.testTag("com.bellenor.bellenor:id/guardians_root")) {
                Text(
                    text = stringResource(R.string.group_guardians),
                    modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                )
                Column(modifier = Modifier.testTag("com.bellenor.bellenor:id/guardians")) {
                    // The row index is the position in state.guardians, and that is exactly what
                    // onRemoveGuardian expects.
                    state.guardians.forEachIndexed { index, guardian ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = Dimensions.c16),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Each row's remove button either removes that guardian or, for the
                            // protected first entry, only opens the dialog.
                            IconButton(
                                onClick = {
                                    // In a guardian signup the first guardian is the user, who can't be removed
                                    if (state.isGuardianSignup && index == 0) {
                                        // The dialog opens here and nothing is removed.
                                        showRemoveSelfGuardianDialog = true
                                    } else {
                                        onRemoveGuardian(index)
                                    }
                                },
                                modifier = Modifier
                                    .padding(start = Dimensions.c4, end = Dimensions.c4),
                            ) {
                                Icon(
                                    imageVector = Icons.Default.RemoveCircle,
                                    contentDescription = null,
                                )
                            }

                            // Null name parts are dropped before joining. For example, firstName
                            // "Alex" with a null lastName shows "Alex", and two null parts show an
                            // empty line.
                            Text(
                                text = listOfNotNull(guardian.firstName, guardian.lastName).joinToString(" "),
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
                // The whole row is clickable through debounceClickable, which starts the guardian
                // editor through onAddGuardian.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debounceClickable(onClick = onAddGuardian)
                        .testTag("com.bellenor.bellenor:id/button_add_guardian")
                        .padding(end = Dimensions.c16),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The add icon uses the theme's extended success color, while the remove icons
                    // keep the default tint.
                    Icon(
                        imageVector = Icons.Default.AddCircle,
                        contentDescription = null,
                        modifier = Modifier.padding(Dimensions.c16),
                        tint = MaterialTheme.extendedColors.success.color,
                    )
                    Text(
                        text = stringResource(R.string.group_add_guardian),
                        modifier = Modifier.weight(1f),
                    )
                }

                // A note below the add row that explains guardians, padded apart from the list.
                Text(
                    text = stringResource(R.string.member_request_add_guardians_note),
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/note")
                        .padding(top = Dimensions.c8)
                        .padding(horizontal = Dimensions.c16),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // When showContactSections is false, both dividers and the two contact sections are
            // left out, so only the guardians and the done button remain.
            if (showContactSections) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = Dimensions.spacing2),
                    thickness = Dimensions.divider,
                )

                Column(modifier = Modifier.testTag("com.bellenor.bellenor:id/personal_contact_info")) {
                    // If the group already hides contact info, two explanation texts replace the
                    // hide switch. Both texts share the same test tag.
                    if (info.isContactInfoHidden) {
                        Text(
                            text = stringResource(R.string.group_invite_contact_information_visibility),
                            modifier = Modifier
                                .testTag("com.bellenor.bellenor:id/contact_info_hidden")
                                .padding(horizontal = Dimensions.c16)
                                .padding(top = Dimensions.spacing2),
                        )
                        Text(
                            text = stringResource(R.string.group_invite_member_contact_information_visible_for_administrators_description_2),
                            modifier = Modifier
                                .testTag("com.bellenor.bellenor:id/contact_info_hidden")
                                .padding(horizontal = Dimensions.c16)
                                .padding(top = Dimensions.spacing2),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    } else {
                        Column(modifier = Modifier.testTag("com.bellenor.bellenor:id/hide_contact_info")) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Dimensions.c16)
                                    .testTag("com.bellenor.bellenor:id/hide_contact_info_clickable"),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = stringResource(R.string.group_invite_hide_your_contact_information),
                                    modifier = Modifier.weight(1f),
                                )
                                // The switch only shows state.hideContactInfo and forwards changes
                                // to the caller, so it moves only once the caller updates the
                                // state.
                                CommonSwitch(
                                    checked = state.hideContactInfo,
                                    modifier = Modifier.testTag("com.bellenor.bellenor:id/hide_contact_info_switch"),
                                    onCheckedChange = onHideContactInfoChanged,
                                )
                            }
                            Text(
                                text = stringResource(R.string.group_invite_hide_your_contact_information_note),
                                modifier = Modifier
                                    .testTag("com.bellenor.bellenor:id/hide_contact_info_note")
                                    .padding(horizontal = Dimensions.c16),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Dimensions.spacing2),
                    thickness = Dimensions.divider,
                )

                // The child contact section: a title, a row summarizing the child's phone and
                // email, and a note.
                Column {
                    Text(
                        text = stringResource(R.string.member_request_childs_contact_information_section_title),
                        modifier = Modifier
                            .padding(horizontal = Dimensions.c16)
                            .padding(bottom = Dimensions.spacing1)
                            .testTag("com.bellenor.bellenor:id/child_info_title"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold,
                    )
                    // Blank values become null here, so whitespace-only input counts as absent in
                    // the summary.
                    val phone = state.childPhone.takeIf { it.isNotBlank() }
                    val email = state.childEmail.takeIf { it.isNotBlank() }
                    val subtitle = when {
                        phone != null && email != null -> "$phone, $email"
                        email != null -> email
                        else -> phone
                    }

                    // Tapping the row goes to onChildContactClick. The summary value passed to it
                    // may be null when nothing has been entered.
                    SignupFieldRow(
                        label = stringResource(R.string.join_group_phone_or_email),
                        value = subtitle,
                        testTag = "com.bellenor.bellenor:id/phone_number_row",
                        onClick = onChildContactClick,
                    )
                    Text(
                        text = stringResource(R.string.member_request_add_child_contact_information_note),
                        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.spacing1),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // The dialog only informs the user. Dismissing it clears the flag and leaves the guardian
        // list unchanged.
        if (showRemoveSelfGuardianDialog) {
            CommonDialog(
                message = stringResource(R.string.member_request_remove_self_as_guardian_error),
                confirmText = stringResource(R.string.general_ok),
                onDismissRequest = { showRemoveSelfGuardianDialog = false },
            )
        }
    }
}

/**
 * Design-time preview of the content with contact sections shown and stub callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowExtraInfoContentGuardian() {
    // A mixed-type group that lists every address component in its address format.
    val info = SharedGroupInfo(
        type = GroupType.MIXED,
        name = "Preview Group",
        signupCode = "abcde",
        canSetAddress = true,
        addressFormat = Address.Component.entries.toList(),
    )
    // isGuardianSignup is false here, so the first guardian's remove button would call
    // onRemoveGuardian rather than open the dialog. Both child fields are filled, so the summary
    // row shows the phone and email joined by a comma.
    val state = SignupGroupFlowState(
        groupInfo = info,
        isGuardianSignup = false,
        guardians = listOf(
            GroupSignupRequest.Profile(
                firstName = "Alex",
                lastName = "Parent",
                phoneNumber = "12345678",
                email = "alex@example.com",
            ),
        ),
        childPhone = "5551234",
        childEmail = "kid@example.com",
    )
    // Wrapped in the app theme so that the extended success color and the typography resolve.
    BellenorTheme {
        SignupGroupFlowExtraInfoContent(
            info = info,
            state = state,
            showContactSections = true,
            onRemoveGuardian = {},
            onAddGuardian = {},
            onHideContactInfoChanged = {},
            onChildContactClick = {},
            onSubmit = {},
            onBack = {},
        )
    }
}
